package exam.support;

/**
 * The state of a login: not started, waiting, done or failed.
 */
public enum StatusCodes {
    EMPTY,
    PENDING,
    SUCCESS,
    CANCELLED,
    ERROR
}
