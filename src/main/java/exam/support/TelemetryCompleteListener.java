/*
 * Records telemetry for one API request. create decides at call time whether the request is
 * tracked and captures start timestamps. onComplete turns the finished Task into a TelemetryRecord
 * queued on the GoogleApiManager. Both stages consult the root telemetry configuration and, for a
 * ServiceClient that has connection info and is not connecting, its per-service configuration
 * through getTelemetryConfig, so a request can be dropped at either stage.
 */
package exam.support;

import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TelemetryCompleteListener implements OnCompleteListener {
    /**
     * Holds the System.currentTimeMillis value taken in create, or 0 when timing was off.
     * onComplete treats a value above zero as timing enabled and reports it as the start time.
     */
    public final long durationMs;
    public final long startElapsedMs;
    public final GoogleApiManager tracker;
    public final int requestId;
    public final ApiIdentifier clientKey;

    /**
     * The two trailing String arguments are accepted but not stored.
     */
    public TelemetryCompleteListener(GoogleApiManager tracker, int requestId, ApiIdentifier clientKey, long durationMs, long startElapsedMs, /* nullable */ String unused1, /* nullable */ String unused2) {
        this.tracker = tracker;
        this.requestId = requestId;
        this.clientKey = clientKey;
        this.durationMs = durationMs;
        this.startElapsedMs = startElapsedMs;
    }

    public static TelemetryCompleteListener create(GoogleApiManager tracker, int requestId, ApiIdentifier clientKey) {
        // Defaults to true, so with no root configuration timing is recorded and no per-service
        // filter is applied. Null is returned, meaning no listener, when the Play services check
        // fails, the root config is disabled, the service client is not a ServiceClient, or the
        // per-service filter rejects the request.
        boolean recordTiming = true;
        if (!tracker.checkGooglePlayServices()) {
            return null;
        }
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getCurrent();
        if (config != null) {
            if (!config.isEnabled()) {
                return null;
            }
            recordTiming = config.recordsTiming();
            ClientEntry client = tracker.getClient(clientKey);
            if (client != null) {
                if (!(client.getServiceClient() instanceof ServiceClient)) {
                    return null;
                }
                ServiceClient connection = (ServiceClient) client.getServiceClient();
                if (connection.hasConnectionInfo() && !connection.isConnecting()) {
                    Metadata telemetryConfig = getTelemetryConfig(client, connection, requestId);
                    if (telemetryConfig == null) {
                        return null;
                    }
                    // countCall is invoked only for requests that pass the per-service filter, and
                    // before they complete.
                    client.countCall();
                    recordTiming = telemetryConfig.recordsTiming();
                }
            }
        }
        long startTimeMs = 0;
        long startElapsedMs = 0;
        if (recordTiming) {
            startTimeMs = System.currentTimeMillis();
            startElapsedMs = SystemClock.elapsedRealtime();
        }
        return new TelemetryCompleteListener(tracker, requestId, clientKey, startTimeMs, startElapsedMs, null, null);
    }

    public static Metadata getTelemetryConfig(ClientEntry client, ServiceClient connection, int requestId) {
        Metadata config = connection.getTelemetryConfiguration();
        if (config == null) {
            return null;
        }
        if (!config.isEnabled()) {
            return null;
        }
        int[] includedMethods = config.getIncludedMethods();
        // An included-methods list, when present, decides alone and the excluded list is ignored.
        // With included {5, 7}, requestId 6 is rejected even if no exclusion lists it.
        if (includedMethods != null) {
            if (!IntArrays.contains(includedMethods, requestId)) {
                return null;
            }
        } else {
            int[] excludedMethods = config.getExcludedMethods();
            if (excludedMethods != null && IntArrays.contains(excludedMethods, requestId)) {
                return null;
            }
        }
        // With maxCalls 100, a call count of 99 passes and a count of 100 returns null.
        if (client.getCallCount() < config.getMaxCalls()) {
            return config;
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        if (!this.tracker.checkGooglePlayServices()) {
            return;
        }
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getCurrent();
        if (config != null && !config.isEnabled()) {
            return;
        }
        ClientEntry client = this.tracker.getClient(this.clientKey);
        if (client == null) {
            return;
        }
        if (!(client.getServiceClient() instanceof ServiceClient)) {
            return;
        }
        ServiceClient connection = (ServiceClient) client.getServiceClient();
        long durationMs = this.durationMs;
        // Timing requires a positive start time from create; after that, the root config can only
        // turn it off.
        boolean recordTiming = durationMs > 0;
        int gCoreServiceId = connection.getGCoreServiceId();
        int version;
        int batchPeriod;
        int maxCalls;
        if (config != null) {
            recordTiming &= config.recordsTiming();
            batchPeriod = config.getBatchPeriod();
            maxCalls = config.getMaxCalls();
            version = config.getVersion();
            if (connection.hasConnectionInfo() && !connection.isConnecting()) {
                Metadata telemetryConfig = getTelemetryConfig(client, connection, this.requestId);
                if (telemetryConfig == null) {
                    return;
                }
                // Replaces the root timing flag rather than combining with it, and overrides
                // maxCalls, while version and batch period stay as the root config set them.
                recordTiming = telemetryConfig.recordsTiming() && this.durationMs > 0;
                maxCalls = telemetryConfig.getMaxCalls();
            }
        } else {
            // Without a root configuration, the record is queued with version 0, a 5000 batch
            // period and 100 max calls.
            version = 0;
            batchPeriod = 5000;
            maxCalls = 100;
        }
        GoogleApiManager tracker = this.tracker;
        int statusCode;
        int errorCode;
        // Outcome codes are: success 0/0, cancellation 100/-1, a StatusException its status code
        // with the connection result's error code or -1, and any other failure 101/-1.
        if (task.isSuccessful()) {
            statusCode = 0;
            errorCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
            errorCode = -1;
        } else {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                Status status = ((StatusException) exception).getStatus();
                statusCode = status.getStatusCode();
                ConnectionResult connectionResult = status.getConnectionResult();
                if (connectionResult == null) {
                    errorCode = -1;
                } else {
                    errorCode = connectionResult.getErrorCode();
                }
            } else {
                statusCode = 101;
                errorCode = -1;
            }
        }
        long startTimeMs;
        long endTimeMs;
        int elapsedMs;
        if (recordTiming) {
            startTimeMs = this.durationMs;
            endTimeMs = System.currentTimeMillis();
            // Elapsed time uses the monotonic clock captured in create. With a start of 1000 and a
            // current reading of 1250, it is 250, cast to int.
            elapsedMs = (int) (SystemClock.elapsedRealtime() - this.startElapsedMs);
        } else {
            startTimeMs = 0;
            endTimeMs = 0;
            // -1 marks elapsed time as not recorded, and both wall-clock times are zero.
            elapsedMs = -1;
        }
        tracker.queueTelemetryItem(new TelemetryRecord(this.requestId, statusCode, errorCode, startTimeMs, endTimeMs, null, null, gCoreServiceId, elapsedMs), version, batchPeriod, maxCalls);
    }
}
