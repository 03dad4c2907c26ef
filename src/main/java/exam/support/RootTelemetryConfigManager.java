package exam.support;

/**
 * Holds the current app-wide telemetry configuration; null until one is set.
 */
public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager INSTANCE = new RootTelemetryConfigManager();

    public RootTelemetryConfiguration current;

    public static RootTelemetryConfigManager getInstance() {
        return INSTANCE;
    }

    public final synchronized RootTelemetryConfiguration getCurrent() {
        return current;
    }
}
