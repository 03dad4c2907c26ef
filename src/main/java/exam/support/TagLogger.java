/*
 * Static logging facade that checks the shared LOGGER's isLoggable before each call, so templates
 * are formatted only when the level is enabled. Methods taking a Class tag messages with its
 * simple name; those taking a String use that tag unchanged. Formatting goes through format, and
 * the overloads for formatted verbose, warn and error output differ mainly in how many arguments
 * they pass.
 */
package exam.support;

import android.util.Log;

public class TagLogger {
    /**
     * Every method here reaches this logger, so reassigning it redirects all output.
     */
    public static Logger LOGGER = AndroidLogger.getInstance();

    public static void info(Class<?> clz, String message) {
        if(LOGGER.isLoggable(Log.INFO)) {
            LOGGER.info(tagOf(clz), message);
        }
    }

    public static void debug(String tag, String message) {
        // Checks ERROR and writes through LOGGER.error, like error(Class, String).
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.error(tag, message);
        }
    }

    public static void verbose(Class<?> clz, String message) {
        if(LOGGER.isLoggable(Log.VERBOSE)) {
            LOGGER.verbose(tagOf(clz), message);
        }
    }

    public static void verboseFormatted(Class<?> clz, String message, Object arg1) {
        if(LOGGER.isLoggable(Log.VERBOSE)) {
            LOGGER.verbose(tagOf(clz), format(message, arg1));
        }
    }

    public static void debugFormatted(String tag, String message, Object...args) {
        // Checks ERROR and writes through LOGGER.errorMessage.
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.errorMessage(tag, format(message, args));
        }
    }

    public static void warn(Class<?> clz, String message) {
        // Checks DEBUG and writes through LOGGER.debug.
        if(LOGGER.isLoggable(Log.DEBUG)) {
            LOGGER.debug(tagOf(clz), message);
        }
    }

    public static void error(String tag, String message, Throwable cause) {
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.fatalWithCause(tag, message, cause);
        }
    }

    public static void verboseFormatted(Class<?> clz, String message, Object arg1, Object arg2) {
        if(LOGGER.isLoggable(Log.VERBOSE)) {
            LOGGER.verbose(tagOf(clz), format(message, arg1, arg2));
        }
    }

    public static void error(Class<?> clz, String message) {
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.error(tagOf(clz), message);
        }
    }

    public static void debugFormatted(Class<?> clz, String message, Object param1) {
        if(LOGGER.isLoggable(Log.DEBUG)) {
            LOGGER.debug(tagOf(clz), format(message, param1));
        }
    }

    public static void warnIfEnabled(Class<?> clz, String message) {
        if(LOGGER.isLoggable(Log.WARN)) {
            LOGGER.warn(tagOf(clz), message);
        }
    }

    public static void warnWithCause(Class<?> clz, String message, Throwable cause) {
        if(LOGGER.isLoggable(Log.WARN)) {
            LOGGER.warnWithCause(tagOf(clz), message, cause);
        }
    }

    public static void fatalWithCause(Class<?> clz, String message, Throwable cause) {
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.fatalWithCause(tagOf(clz), message, cause);
        }
    }

    public static void warnFormatted(Class<?> clz, String message, Object...args) {
        if(LOGGER.isLoggable(Log.WARN)) {
            LOGGER.warn(tagOf(clz), format(message, args));
        }
    }

    public static void warnWithCause(Class<?> clz, Throwable cause, String message, Object...args) {
        if(isLoggable(Log.WARN)) {
            // The level is checked here and again inside the three-argument warnWithCause it
            // calls, so the message is built only when WARN is on.
            warnWithCause(clz, format(message, args), cause);
        }
    }

    public static void warnFormatted(String tag, String message, Object...args) {
        if(LOGGER.isLoggable(Log.WARN)) {
            LOGGER.warn(tag, format(message, args));
        }
    }

    public static void verboseFormatted(Class<?> clz, String message, Object arg1, Object arg2, Object arg3) {
        if(isLoggable(Log.VERBOSE)) {
            // Delegates to verbose, which checks VERBOSE a second time.
            verbose(clz, format(message, arg1, arg2, arg3));
        }
    }

    public static void errorWithCause(Class<?> clz, String message, Throwable cause) {
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.errorWithCause(tagOf(clz), message, cause);
        }
    }

    public static void verboseFormatted(Class<?> clz, String message, Object arg1, Object arg2, Object arg3, Object arg4) {
        if(LOGGER.isLoggable(Log.VERBOSE)) {
            LOGGER.verbose(tagOf(clz), format(message, arg1, arg2, arg3, arg4));
        }
    }

    public static void errorMessageFormatted(Class<?> clz, String message, Object...args) {
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.errorMessage(tagOf(clz), format(message, args));
        }
    }

    public static void errorFormatted(Class<?> clz, String message, Object... args) {
        if(LOGGER.isLoggable(Log.ERROR)) {
            LOGGER.error(tagOf(clz), format(message, args));
        }
    }

    public static void verboseFormatted(Class<?> clz, String message, Object...args) {
        if(LOGGER.isLoggable(Log.VERBOSE)) {
            LOGGER.verbose(tagOf(clz), format(message, args));
        }
    }

    /**
     * Exposes the same level check the other methods apply.
     */
    public static boolean isLoggable(int logType) {
        return LOGGER.isLoggable(logType);
    }

    public static String format(String template, Object...args) {
        // A null locale means no localization; format("%d of %s", 3, "x") gives "3 of x", and a
        // template needing more arguments than given throws.
        return String.format(null, template, args);
    }

    public static String tagOf(Class<?> clz) {
        // Uses the simple name, so exam.support.TagLogger is tagged TagLogger and a nested class
        // only by its own name.
        return clz.getSimpleName();
    }
}
