package exam.support;

/**
 * The state of a login flow.
 */
public enum FlowState {
    NONE,
    PENDING,
    ACCOUNT_VERIFIED,
    CANCELLED,
    ERROR
}
