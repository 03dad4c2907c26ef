package exam.support;

/**
 * One telemetry record, logged in a {@link TelemetryBatch}.
 */
public interface TelemetryItem {
}
