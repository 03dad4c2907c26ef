package exam.support;

import java.io.IOException;

/**
 * A failure of a data source, with a reason code (2008 when the position is out of range).
 */
public class DataSourceException extends IOException {
    public static final int POSITION_OUT_OF_RANGE = 2008;

    public final int reason;

    public DataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    /**
     * Whether the exception, or one of its causes, is a position out of range, which no retry
     * can fix.
     */
    public static boolean isNonRecoverable(IOException e) {
        Throwable cause = e;
        while (cause != null) {
            if (cause instanceof DataSourceException
                    && ((DataSourceException) cause).reason == POSITION_OUT_OF_RANGE) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }
}
