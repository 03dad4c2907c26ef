package exam.support;

/**
 * Runs a scoped block in place, on the calling thread.
 */
public final class ScopeRunner {
    private ScopeRunner() {
    }

    /**
     * Runs {@code block} with {@code receiver} and {@code completion}; returns its value, or the
     * suspended marker when the block will resume {@code completion} later.
     */
    @SuppressWarnings("unchecked")
    public static Object run(WorkScope receiver, Continuation<?> completion, ScopedBlock block) {
        return block.invoke(receiver, completion);
    }
}
