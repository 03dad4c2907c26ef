/*
 * Keeps two listener lists and fans connection events out to them. Each notify method loops over a
 * snapshot copy, so a listener may register or unregister during delivery without a
 * ConcurrentModificationException. The enabled flag is checked for each element, so turning it off
 * mid-loop stops delivery to the remaining listeners.
 */
package exam.support;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * A client's registered connection callbacks and failure listeners. Notices are delivered until
 * {@link #dispatchPending} ends the round; {@link #clear} starts the next one. A connection notice
 * goes out only while the listener reports the client connected.
 */
public final class CallbackManager {
    public final Looper looper;
    public final CallbackListener listener;
    public final ArrayList<ApiClientBase.ConnectionCallbacks> callbacks = new ArrayList<>();
    public final ArrayList<ApiClientBase.OnConnectionFailedListener> failedListeners = new ArrayList<>();
    /**
     * Starts false, so nothing is delivered until clear is first called.
     */
    public boolean enabled;

    public CallbackManager(Looper looper, CallbackListener listener) {
        this.looper = looper;
        this.listener = listener;
    }

    public void registerCallbacks(ApiClientBase.ConnectionCallbacks callback) {
        // Duplicates are not filtered, so a callback registered twice is notified twice.
        callbacks.add(callback);
    }

    public void registerFailedListener(ApiClientBase.OnConnectionFailedListener failedListener) {
        failedListeners.add(failedListener);
    }

    public void unregisterFailedListener(ApiClientBase.OnConnectionFailedListener failedListener) {
        failedListeners.remove(failedListener);
    }

    public void clear() {
        enabled = true;
    }

    public void dispatchPending() {
        enabled = false;
    }

    public void notifyConnected(Bundle bundle) {
        // isConnected is asked again for each callback, so a disconnect reported mid-loop skips
        // the rest.
        for (ApiClientBase.ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
            if (enabled && listener.isConnected()) callback.onConnected(bundle);
        }
    }

    public void notifySuspended(int cause) {
        for (ApiClientBase.ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
            if (enabled) callback.onConnectionSuspended(cause);
        }
    }

    public void notifyFailed(Callback2 result) {
        for (ApiClientBase.OnConnectionFailedListener failedListener : new ArrayList<>(failedListeners)) {
            // A fresh ConnectionResult carrying only the error code is built for each listener.
            if (enabled) failedListener.onConnectionFailed(new ConnectionResult(result.getErrorCode()));
        }
    }
}
