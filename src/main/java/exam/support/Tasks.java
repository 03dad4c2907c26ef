package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Map;
import java.util.concurrent.locks.Lock;

/**
 * Runs task callbacks on the handler of their owner. Built for a {@link ClientConnectionManager},
 * it is the manager's connecting state: calls wait in the client's queue until it connects.
 */
public class Tasks implements ServiceListener {
    public final Handler handler;
    public final ClientConnectionManager manager;

    public Tasks(Handler handler) {
        this.handler = handler;
        this.manager = null;
    }

    /** The connecting state of {@code manager}; the other values are the manager's own. */
    public Tasks(ClientConnectionManager manager, ClientSettings settings, Map clientInfo,
                 ApiAvailability availability, Api.ClientBuilder builder, Lock lock, Context context) {
        this.handler = null;
        this.manager = manager;
    }

    public static Handler getHandler(Tasks owner) {
        return owner.handler;
    }

    /** Hands the task's value to the callback, on the calling thread. */
    public static void runCallback(Object value, TaskCallback callback) {
        callback.onValue(value);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void resume() {
    }

    /** A failed sign-in ends the attempt with its result. */
    @Override
    public void onSignInFailed(Callback2 callback, Api service, boolean promptUser) {
        manager.setConnectionResult(callback);
    }

    /** Connected: the manager enters its connected state and its callbacks are told. */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        manager.startConnecting();
        manager.callbacks.onConnected(bundle);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public BaseImplementation.ApiMethodImpl addListener(BaseImplementation.ApiMethodImpl method) {
        manager.stateHolder.workQueue.add(method);
        return method;
    }

    @Override
    public void disconnect() {
        manager.setConnectionResult(null);
    }

    @Override
    public void onProgress(int cause) {
        manager.callbacks.onConnectionSuspended(cause, false);
    }
}
