package exam.support;

/**
 * A job with a result: the continuation its block completes. Its context is the parent context
 * with this job added.
 */
public class Deferred<T> extends CoroutineContext implements Continuation<Object>, WorkScope {
    private final ContextBase context;
    private final Object lock = new Object();
    private boolean done;
    private Object result;

    public Deferred(ContextBase parentContext) {
        this.context = parentContext.plus(this);
    }

    @Override
    public ContextBase getContext() {
        return context;
    }

    /** Stores the result (a value, or a FailedOutcome) once; later results are ignored. */
    @Override
    public void resumeWith(Object result) {
        synchronized (lock) {
            if (done) {
                return;
            }
            this.result = result;
            done = true;
            lock.notifyAll();
        }
        complete();
    }

    public final boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    /** The value of a completed job; throws its failure, or IllegalStateException if it has not completed. */
    @SuppressWarnings("unchecked")
    public final T getCompleted() {
        synchronized (lock) {
            if (!done) {
                throw new IllegalStateException("This job has not completed yet");
            }
            if (result instanceof FailedOutcome) {
                FailureUtils.throwIfFailed((FailedOutcome) result);
            }
            return (T) result;
        }
    }
}
