package exam.support;

/**
 * A telemetry item to log, with its batch key, how long it may wait and the most items a batch
 * holds.
 */
public final class TelemetryRequest {
    public final TelemetryItem item;
    public final int batchKey;
    public final long delayMillis;
    public final int maxBatchSize;

    public TelemetryRequest(TelemetryItem item, int batchKey, long delayMillis, int maxBatchSize) {
        this.item = item;
        this.batchKey = batchKey;
        this.delayMillis = delayMillis;
        this.maxBatchSize = maxBatchSize;
    }
}
