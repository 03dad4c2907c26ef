/*
 * Times a call tracked by GoogleApiManager: create records the elapsed-realtime start, and
 * onComplete queues a telemetry item with the method key, status and duration to the same manager.
 * The duration counts from create, not from when this listener is added to the task.
 */
package exam.support;

import android.os.SystemClock;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how long a tracked call took once its task completes.
 */
public final class CompletionTracker implements OnCompleteListener {
    public final GoogleApiManager manager;
    public final int methodKey;
    public final ApiIdentifier apiKey;
    public final long startMillis;

    public CompletionTracker(GoogleApiManager manager, int methodKey, ApiIdentifier apiKey, long startMillis) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startMillis = startMillis;
    }

    /** A tracker for the call, or null when telemetry is off. */
    public static CompletionTracker create(GoogleApiManager manager, int methodKey, ApiIdentifier apiKey) {
        if (!manager.checkGooglePlayServices()) {
            return null;
        }
        return new CompletionTracker(manager, methodKey, apiKey, SystemClock.elapsedRealtime());
    }

    @Override
    public void onComplete(Task task) {
        // A successful task gives status 0; any other outcome, failure or cancellation, gives 13.
        final int status = task.isSuccessful() ? 0 : 13;
        // Elapsed realtime keeps counting through deep sleep; a start of 1000 and an end of 1250
        // give 250 ms.
        final long durationMillis = SystemClock.elapsedRealtime() - startMillis;
        manager.queueTelemetryItem(new TelemetryItem() {
            @Override
            public String toString() {
                // Formats the item as key:status:duration, so key 7 succeeding in 250 ms gives
                // 7:0:250.
                return methodKey + ":" + status + ":" + durationMillis;
            }
        }, 0, 0L, 1);
    }
}
