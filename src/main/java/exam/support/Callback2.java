package exam.support;

/**
 * Result of a connection attempt: an error code, 0 on success.
 */
public class Callback2 {
    public static final int SUCCESS = 0;

    public final int errorCode;

    public Callback2(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
