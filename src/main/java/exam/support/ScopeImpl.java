/*
 * Holds a fixed context, returns it from getContext and prints it in toString.
 */
package exam.support;

/**
 * A scope over a given context.
 */
public final class ScopeImpl implements WorkScope {
    private final ContextBase context;

    public ScopeImpl(ContextBase context) {
        this.context = context;
    }

    @Override
    public ContextBase getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
