package exam.support;

/**
 * Helpers for the job of a context.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** Throws the job's cancellation cause if the context holds a job that is no longer active. */
    public static void ensureActive(ContextBase context) {
        CoroutineContext job = context.get(CoroutineContext.Key);
        if (job != null && !job.isActive() && job.getCancellationException() != null) {
            throw job.getCancellationException();
        }
    }

    /** A new active job; the parent (ignored when bit 0 of mask is set) is not tracked. */
    public static CoroutineContext createJob$default(CoroutineContext parent, int mask, Object marker) {
        return new CoroutineContext();
    }
}
