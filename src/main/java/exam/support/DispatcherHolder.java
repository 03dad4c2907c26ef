/*
 * Gives callers the main dispatcher held in a static field of MainDispatcherLoader.
 */
package exam.support;

/**
 * Gives the main-thread dispatcher.
 */
public final class DispatcherHolder {
    private DispatcherHolder() {
    }

    public static ContextBase getDispatcher() {
        return MainDispatcherLoader.MAIN_DISPATCHER;
    }
}
