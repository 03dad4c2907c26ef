package exam.support;

/**
 * Builds the context of a new coroutine.
 */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /** The scope's context with {@code context} added. */
    public static ContextBase newCoroutineContext(WorkScope scope, ContextBase context) {
        return scope.getContext().plus(context);
    }
}
