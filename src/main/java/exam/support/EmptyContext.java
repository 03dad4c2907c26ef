/*
 * The context with no elements: every lookup finds nothing, and adding another context returns
 * that context unchanged.
 */
package exam.support;

/**
 * The context without elements.
 */
public final class EmptyContext implements ContextBase {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public <E> E get(Key<E> key) {
        return null;
    }

    @Override
    public ContextBase plus(ContextBase other) {
        // Empty plus X is X, so no combined object is built.
        return other;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
