package exam.support;

import android.content.Context;

/**
 * The default {@link Connector} of a context.
 */
public class ContextConnector implements Connector {
    public final Context context;

    public ContextConnector(Context context) {
        this.context = context;
    }
}
