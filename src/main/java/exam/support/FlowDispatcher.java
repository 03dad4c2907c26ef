package exam.support;

/**
 * Moves the login flow on: runs what the flow registered, if anything.
 */
public final class FlowDispatcher {
    public static volatile Runnable onDispatch;

    private FlowDispatcher() {
    }

    public static void dispatch() {
        Runnable action = onDispatch;
        if (action != null) {
            action.run();
        }
    }
}
