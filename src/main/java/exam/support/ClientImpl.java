package exam.support;

import android.content.Context;

/**
 * The default {@link Client} of a context.
 */
public class ClientImpl implements Client {
    public final Context context;

    public ClientImpl(Context context) {
        this.context = context;
    }
}
