package exam.support;

/**
 * A service client that reports telemetry: its service id and, once connected, its telemetry
 * configuration.
 */
public interface ServiceClient {
    int getGCoreServiceId();

    /** Null until the connection info is known. */
    Metadata getTelemetryConfiguration();

    boolean hasConnectionInfo();

    boolean isConnecting();
}
