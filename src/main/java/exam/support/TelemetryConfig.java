/*
 * Holds one fixed flag saying whether telemetry is on; nothing changes it after construction.
 */
package exam.support;

/**
 * The current telemetry configuration.
 */
public final class TelemetryConfig {
    public final boolean telemetryEnabled;

    public TelemetryConfig(boolean telemetryEnabled) {
        this.telemetryEnabled = telemetryEnabled;
    }

    public final boolean isTelemetryEnabled() {
        return telemetryEnabled;
    }
}
