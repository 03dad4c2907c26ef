package exam.support;

/**
 * Actions of the user on the login screens, logged by name.
 */
public enum UiAction {
    SUBMIT,
    CANCEL,
    TRY_AGAIN
}
