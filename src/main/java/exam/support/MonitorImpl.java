package exam.support;

import android.content.Context;

/**
 * The default {@link Monitor} of a context, with its settings.
 */
public class MonitorImpl implements Monitor {
    public final Context context;
    public final MonitorConfig config;

    public MonitorImpl(Context context, MonitorConfig config) {
        this.context = context;
        this.config = config;
    }
}
