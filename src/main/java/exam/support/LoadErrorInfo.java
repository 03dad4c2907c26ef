package exam.support;

import java.io.IOException;

/**
 * A load error: the exception and how many errors the load has had, this one included.
 */
public final class LoadErrorInfo {
    public final IOException exception;
    public final int errorCount;

    public LoadErrorInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
