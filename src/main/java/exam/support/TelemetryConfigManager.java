package exam.support;

/**
 * Holds the current telemetry configuration; null until one is set.
 */
public final class TelemetryConfigManager {
    private static final TelemetryConfigManager INSTANCE = new TelemetryConfigManager();

    public TelemetryConfig current;

    public static TelemetryConfigManager getInstance() {
        return INSTANCE;
    }

    public final synchronized TelemetryConfig getCurrent() {
        return current;
    }
}
