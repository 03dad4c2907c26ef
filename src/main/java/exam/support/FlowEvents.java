package exam.support;

/**
 * The broadcast that login screens send to the flow: the action and the extra holding the
 * {@link Event}.
 */
public final class FlowEvents {
    public static final String ACTION_UPDATE = "com.facebook.accountkit.ui.LoginFlowManager.action_update";
    public static final String EXTRA_EVENT = "com.facebook.accountkit.ui.LoginFlowManager.extra_event";

    private FlowEvents() {
    }

    /** What the user asked the flow to do. */
    public enum Event {
        SUBMIT,
        RETRY,
        CANCEL
    }
}
