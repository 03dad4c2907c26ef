package exam.support;

/**
 * A log sink with one method per level; names are what the message is about. Priorities are
 * android.util.Log's: 2 verbose to 6 error.
 */
public interface Logger {
    boolean isLoggable(int priority);

    void verbose(String name, String msg);

    void debug(String name, String msg);

    void info(String name, String msg);

    void warn(String name, String msg);

    void warnWithCause(String name, String msg, Throwable tr);

    void error(String name, String msg);

    void errorWithCause(String name, String msg, Throwable tr);

    /** Logs an error message that carries no cause. */
    void errorMessage(String name, String msg);

    void fatalWithCause(String name, String msg, Throwable tr);

    /** Logging of the user's actions on the login screens. */
    final class Events {
        private Events() {
        }

        public static void logAction(String action) {
            android.util.Log.i("AccountKitUiAction", action);
        }
    }
}
