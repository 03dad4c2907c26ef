package exam.support;

/**
 * State checks of the login flow.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws IllegalStateException naming the field when the status is not the expected one.
     */
    public static void checkStatus(StatusCodes status, StatusCodes expected, String fieldName) {
        if (status != expected) {
            throw new IllegalStateException(fieldName + ": status is " + status + ", expected " + expected);
        }
    }

    /**
     * Throws IllegalStateException when called on a thread other than the main thread.
     */
    public static void checkState() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
