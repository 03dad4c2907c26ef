/*
 * Drives a client connection through swappable state objects held in the volatile state field:
 * DisconnectedState at construction and after setConnectionResult, ServiceLifecycle from
 * startConnecting, and Tasks from startDisconnecting. Each swap happens under the shared lock,
 * calls begin on the new state and signals condition so that waiting threads wake. Connection
 * callbacks and execute requests are forwarded to the current state. Results and exceptions are
 * posted to a StateHandler on the given looper as messages 1 and 2.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ClientConnectionManager implements ConnectionController, ConnectionResultListener {

    public final Lock lock;
    public final Condition condition;
    public final Context context;
    public final StateHandler handler;
    public final ApiClientInterface callbacks;
    public final Map serviceClients;
    public final ApiAvailability clientSettings;
    public final Map clientInfo;
    public final Api.ClientBuilder listenerRegistry;
    public final ClientSettings availability;
    public final ApiClientImpl stateHolder;

    public int attemptCount;

    public final Map pendingRequests = new HashMap();

    public Callback2 connectionResult = null;

    public volatile ServiceListener state;

    public ClientConnectionManager(Context context, ApiClientImpl stateHolder, Lock lock, Looper mainLooper, ApiAvailability client, Map serviceClients, ClientSettings availability, Map clientInfo, Api.ClientBuilder listenerRegistry, ArrayList<ClientCallbacks> arrayList, ApiClientInterface callbacks) {
        this.context = context;
        this.lock = lock;
        this.clientSettings = client;
        this.serviceClients = serviceClients;
        this.availability = availability;
        this.clientInfo = clientInfo;
        this.listenerRegistry = listenerRegistry;
        this.stateHolder = stateHolder;
        this.callbacks = callbacks;
        // Each ClientCallbacks is attached before the handler and the initial state exist, so
        // attach must not call back into this manager synchronously, or it would find state null.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).attach(this);
        }
        this.handler = new StateHandler(this, mainLooper);
        this.condition = lock.newCondition();
        this.state = new DisconnectedState(this);
    }

    public final void startConnecting() {
        this.lock.lock();
        try {
            // Runs under the same lock as the swap, so no other state change can slip in between
            // stopResuming and begin.
            this.stateHolder.stopResuming();
            this.state = new ServiceLifecycle(this);
            this.state.begin();
            // signalAll is issued before unlocking because Lock implementations such as
            // ReentrantLock require the signalling thread to hold the lock.
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    public final void startDisconnecting() {
        this.lock.lock();
        try {
            this.state = new Tasks(this, this.availability, this.clientInfo, this.clientSettings, this.listenerRegistry, this.lock, this.context);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl execute(com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl request) {
        request.zak();
        return this.state.addListener(request);
    }

    @Override
    public final void resumeState() {
        this.state.resume();
    }

    @Override
    public final void onRequestDone() {
        // no-op
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.lock.lock();
        try {
            this.state.onSaveInstanceState(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.lock.lock();
        try {
            this.state.onProgress(cause);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onResult(Callback2 result, Api api, boolean clientCall) {
        this.lock.lock();
        try {
            this.state.onSignInFailed(result, api, clientCall);
        } finally {
            this.lock.unlock();
        }
    }

    public final void postResult(BaseCallbacks baseCallbacks) {
        handler.sendMessage(handler.obtainMessage(1, baseCallbacks));
    }

    public final void postException(RuntimeException exception) {
        handler.sendMessage(handler.obtainMessage(2, exception));
    }

    /**
     * The result is stored before DisconnectedState is installed, so connectionResult is already
     * set when the new state's begin runs.
     */
    public final void setConnectionResult(Callback2 connectionResult) {
        this.lock.lock();
        try {
            this.connectionResult = connectionResult;
            this.state = new DisconnectedState(this);
            this.state.begin();
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onRetry() {
        // Only a ServiceLifecycle state is retried; in any other state the call does nothing.
        if (state instanceof ServiceLifecycle) {
            ((ServiceLifecycle) state).retry();
        }
    }

    @Override
    public final void clearPending() {
        // Pending requests are discarded only when the current state reports isReady; otherwise
        // they are kept.
        if (this.state.isReady()) {
            this.pendingRequests.clear();
        }
    }

    @Override
    public final boolean canHandle(Feature feature) {
        // Always false, whatever the feature.
        return false;
    }

    @Override
    public final void dump2(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // String.valueOf turns a null prefix into "null". With prefix "  ", each client's options
        // are dumped at "    ".
        String indent = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.state);
        for (Object key : this.clientInfo.keySet()) {
            Api api = (Api) key;
            writer.append(prefix).append(api.getName()).println(":");
            // Options are looked up in serviceClients by the api's client key, not by the api
            // itself, and Checks.notNull is applied to the lookup result.
            Api.ApiOptions options = (Api.ApiOptions) this.serviceClients.get(api.getClientKey());
            Checks.notNull(options).dump(indent, fd, writer, args);
        }
    }

    @Override
    public final boolean isConnecting() {
        // True exactly while the state is a ServiceLifecycle, the same test onRetry uses.
        return state instanceof ServiceLifecycle;
    }

    public static ServiceListener getState(ClientConnectionManager manager) {
        return manager.state;
    }

    public static Lock getLock(ClientConnectionManager manager) {
        return manager.lock;
    }
}
