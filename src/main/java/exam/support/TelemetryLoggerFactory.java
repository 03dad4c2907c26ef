package exam.support;

import android.content.Context;
import android.util.Log;

/**
 * Makes the telemetry logger of a context: it writes each batch to the log.
 */
public final class TelemetryLoggerFactory {

    private TelemetryLoggerFactory() {
    }

    public static TelemetryLogger create(Context context) {
        return new TelemetryLogger() {
            @Override
            public void log(TelemetryBatch batch) {
                int size = batch.getItems() == null ? 0 : batch.getItems().size();
                Log.d("Telemetry", "batch " + batch.getKey() + ": " + size + " items");
            }
        };
    }
}
