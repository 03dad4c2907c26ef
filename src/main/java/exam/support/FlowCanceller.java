package exam.support;

/**
 * Cancels the login flow in progress: runs what the flow registered, if anything.
 */
public final class FlowCanceller {
    public static volatile Runnable onCancel;

    private FlowCanceller() {
    }

    public static void cancel() {
        Runnable action = onCancel;
        if (action != null) {
            action.run();
        }
    }
}
