package exam.support;

/**
 * Telemetry of one call: its method key, status and error codes, start and end times, two names,
 * the service id and the elapsed time (-1 when not timed).
 */
public final class TelemetryRecord implements TelemetryItem {
    public final int methodKey;
    public final int statusCode;
    public final int errorCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModule;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int elapsedMillis;

    public TelemetryRecord(int methodKey, int statusCode, int errorCode, long startTimeMillis, long endTimeMillis,
            String callingModule, String callingEntryPoint, int serviceId, int elapsedMillis) {
        this.methodKey = methodKey;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModule = callingModule;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.elapsedMillis = elapsedMillis;
    }
}
