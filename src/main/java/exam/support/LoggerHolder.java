package exam.support;

import android.util.Log;

/**
 * The crash reporter's logger: writes to android.util.Log when the tag's level allows it.
 */
public class LoggerHolder {
    public static final LoggerHolder DEFAULT_LOGGER = new LoggerHolder();

    public static LoggerHolder getLogger() {
        return DEFAULT_LOGGER;
    }

    public void error(String tag, String msg, Throwable throwable) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, throwable);
        }
    }
}
