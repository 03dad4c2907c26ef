package exam.support;

import android.util.Log;

/**
 * What measurement components share: the scheduler and the logger.
 */
public class MeasurementContext {
    public MeasurementScheduler scheduler;
    public final Logger logger = new Logger();

    /** Logger with one level per severity. */
    public static final class Logger {
        public final Level warning() {
            return new Level(Log.WARN);
        }

        public final Level error() {
            return new Level(Log.ERROR);
        }
    }

    /** Logs at one severity. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public final void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public final void log(String message, Throwable error) {
            Log.println(priority, "Measurement", message + "\n" + Log.getStackTraceString(error));
        }
    }
}
