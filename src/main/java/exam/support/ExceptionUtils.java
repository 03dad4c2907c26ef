package exam.support;

import java.util.concurrent.CancellationException;

/**
 * Builds and rethrows exceptions.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** A CancellationException with {@code message} caused by {@code cause} (may be null). */
    public static CancellationException create(String message, Throwable cause) {
        CancellationException e = new CancellationException(message);
        e.initCause(cause);
        return e;
    }

    /**
     * Throws {@code t} as it is when it is unchecked, or wrapped in a RuntimeException; the return
     * type lets callers write {@code throw propagate(t)}.
     */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
