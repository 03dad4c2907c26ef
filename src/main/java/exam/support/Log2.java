/*
 * Static wrappers that pass warnings, with or without a throwable, to android.util.Log under the
 * caller's tag.
 */
package exam.support;

import android.util.Log;

/**
 * Logging of the media classes.
 */
public final class Log2 {
    private Log2() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
