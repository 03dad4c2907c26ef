package exam.support;

/**
 * The app-wide telemetry configuration: whether telemetry is on, whether calls are timed, the batch
 * period, the most calls logged and its version.
 */
public final class RootTelemetryConfiguration {
    public final boolean enabled;
    public final boolean recordsTiming;
    public final int batchPeriod;
    public final int maxCalls;
    public final int version;

    public RootTelemetryConfiguration(boolean enabled, boolean recordsTiming, int batchPeriod, int maxCalls, int version) {
        this.enabled = enabled;
        this.recordsTiming = recordsTiming;
        this.batchPeriod = batchPeriod;
        this.maxCalls = maxCalls;
        this.version = version;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean recordsTiming() {
        return recordsTiming;
    }

    public final int getBatchPeriod() {
        return batchPeriod;
    }

    public final int getMaxCalls() {
        return maxCalls;
    }

    public final int getVersion() {
        return version;
    }
}
