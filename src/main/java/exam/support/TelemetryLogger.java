package exam.support;

/**
 * Logs telemetry batches.
 */
public interface TelemetryLogger {
    void log(TelemetryBatch batch);
}
