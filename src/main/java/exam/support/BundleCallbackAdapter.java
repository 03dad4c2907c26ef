/*
 * Adapts connection callbacks to a listener: each event, with its argument unchanged, is passed
 * straight to the delegate supplied at construction.
 */
package exam.support;

import android.os.Bundle;

/**
 * Forwards {@link ApiConnection.Callbacks} events to a {@link ConnectionListener}.
 */
public final class BundleCallbackAdapter implements ApiConnection.Callbacks {
    public final ConnectionListener delegate;

    public BundleCallbackAdapter(ConnectionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(Bundle hint) {
        delegate.onConnected(hint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // The suspension cause code is passed through without being checked or mapped.
        delegate.onConnectionSuspended(cause);
    }
}
