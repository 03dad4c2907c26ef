package exam.support;

/**
 * The screens of the login flow.
 */
public enum ScreenState {
    NONE,
    PHONE_NUMBER_INPUT,
    EMAIL_INPUT,
    SENDING_CODE,
    CODE_INPUT,
    VERIFYING_CODE,
    VERIFIED,
    ERROR
}
