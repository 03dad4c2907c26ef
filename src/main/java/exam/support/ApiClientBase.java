/*
 * Gives each client call a body that throws, so a subclass overrides only the calls it supports
 * and any other call fails instead of silently doing nothing. It also nests the connection and
 * failure listener types, which extend their Play Services counterparts.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Base of the API clients; it holds the callback types that its connections report to.
 */
public abstract class ApiClientBase {

    // The client's calls; a client that does not support one throws UnsupportedOperationException.

    public <A extends Api.ApiOptionsBase, T extends BaseImplementation.ApiMethodImpl<? extends Outcome3, A>> T execute(T call) {
        // The bounds tie the call to an ApiMethodImpl with an Outcome3 result on an ApiOptionsBase
        // client, and an override hands back the same type T it was given.
        throw new UnsupportedOperationException();
    }

    public void connect2() {
        throw new UnsupportedOperationException();
    }

    public void disconnect() {
        throw new UnsupportedOperationException();
    }

    public void triggerReconnect() {
        throw new UnsupportedOperationException();
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException();
    }

    /**
     * The key's type parameter fixes the client type returned, so a caller needs no cast.
     */
    public <C extends Api.ApiOptions> C getClient(Api.ApiKey<C> key) {
        throw new UnsupportedOperationException();
    }

    public boolean isPending(Feature feature) {
        throw new UnsupportedOperationException();
    }

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public void addPendingTransform(PendingTransform transform) {
        throw new UnsupportedOperationException();
    }

    public void removePendingTransform(PendingTransform transform) {
        throw new UnsupportedOperationException();
    }

    /**
     * Registration takes a failure listener, the same type removeConnectionCallbacks takes to undo
     * it.
     */
    public void addConnectionCallbacks(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException();
    }

    public void removeConnectionCallbacks(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException();
    }

    /** Told when the connection is made or suspended. */
    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {
    }

    /** Told when a connection attempt fails. */
    public interface OnConnectionFailedListener
            extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {
    }
}
