package exam.support;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * State of a service: starts at 0 and is moved by its actions (1 once started). Built for a
 * {@link ClientConnectionManager}, it is the manager's connected state: calls run on their clients
 * at once.
 */
public class ServiceLifecycle implements ServiceListener {
    public final ServiceListener listener;
    public final ClientConnectionManager manager;
    public int state;

    public ServiceLifecycle(ServiceListener listener) {
        this.listener = listener;
        this.manager = null;
    }

    public ServiceLifecycle(ClientConnectionManager manager) {
        this.listener = null;
        this.manager = manager;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /** Starts over: back to state 0. */
    public final void retry() {
        setState(0);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void onSignInFailed(Callback2 callback, Api service, boolean promptUser) {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /** Runs the call on the client kept under its key; a dead service suspends the connection. */
    @Override
    public BaseImplementation.ApiMethodImpl addListener(BaseImplementation.ApiMethodImpl method) {
        try {
            method.run((Api.ApiOptions) manager.serviceClients.get(method.getClientKey()));
        } catch (DeadObjectException e) {
            manager.onConnectionSuspended(1);
        }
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
