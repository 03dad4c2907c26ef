package exam.support;

/**
 * Base of the API clients; it holds the callback types that its connections report to.
 */
public abstract class ApiClientBase {

    /** Told when the connection is made or suspended. */
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    /** Told when a connection attempt fails. */
    public interface OnConnectionFailedListener
            extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
