/*
 * Singleton continuation that ignores any result passed to resumeWith and reports
 * EmptyContext.INSTANCE as its context; both statics are set in the static initializer.
 */
package exam.support;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE;
    public static final ContextBase context;

    @Override
    public ContextBase getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
    }

    static {
        INSTANCE = new EmptyContinuation();
        context = EmptyContext.INSTANCE;
    }
}
