package exam.support;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Default {@link LoadErrorPolicy} implementation. */
public class DefaultLoadErrorPolicy implements LoadErrorPolicy {

    /**
     * A value of -1 means unset, and getMinimumLoadableRetryCount then picks a default for each
     * data type.
     */
    public final int minimumLoadableRetryCount;

    public DefaultLoadErrorPolicy() {
        this(-1);
    }

    public DefaultLoadErrorPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        // The delay grows by one second per earlier error: errorCount 1 gives 0 ms, 3 gives 2000
        // ms, and 6 or more is capped at 5000 ms.
        IOException exception = loadErrorInfo.exception;
        // Non-retryable errors get the "time unset" marker; others back off up to 5 seconds.
        return exception instanceof NonRetryableException
                || exception instanceof FileNotFoundException
                || exception instanceof HttpDataSources.InvalidResponseException
                || exception instanceof MediaCodecs.DecoderFailure
                || DataSourceException.isNonRecoverable(exception)
                ? -9223372036854775807L
                : Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    /**
     * Data type 7 defaults to six retries; every other type defaults to three.
     */
    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        // -1 means no explicit count was given; the default depends on the data type.
        return minimumLoadableRetryCount == -1
                ? (dataType == 7 ? 6 : 3)
                : minimumLoadableRetryCount;
    }

    @Override
    public void onLoadTaskConcluded(long loadTaskId) {
        Tickers.setTimestamp(this, loadTaskId);
    }
}
