package exam.support;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * The connection of one API client, kept by {@link GoogleApiManager} and used on its handler thread:
 * requests wait in a queue until the client is connected and then run in order; a failed connection
 * fails them all.
 */
public class ApiConnection implements BaseGmsClient.ConnectionProgressReportCallbacks, ClientEntry {
    public final GoogleApiManager manager;
    public final ApiIdentifier apiIdentifier;
    public final Api.Client client;
    public final int instanceId;
    public final Queue<QueuedRequest.Request> queue = new LinkedList<>();
    public final Set<ConnectionStatusListener> statusListeners = new HashSet<>();
    public final List<FeatureRequest> featureRequests = new ArrayList<>();
    public ConnectionResult connectionFailure;
    public int callCount;

    public ApiConnection(GoogleApiManager manager, ApiInstance api) {
        this.manager = manager;
        this.apiIdentifier = api.getApiKey();
        this.client = api.buildClient(GoogleApiManager.getHandler(manager).getLooper(), this);
        this.instanceId = manager.nextRequestId();
    }

    /** Told when the connection is made, with its hint bundle, or suspended, with a cause code. */
    public interface Callbacks {
        void onConnected(Bundle hint);

        void onConnectionSuspended(int cause);
    }

    public final Api.Client getApiClient() {
        return client;
    }

    public final boolean requiresSignIn() {
        return client.requiresSignIn();
    }

    public final boolean isConnected() {
        return client.isConnected();
    }

    @Override
    public final Object getServiceClient() {
        return client;
    }

    @Override
    public final void countCall() {
        callCount++;
    }

    @Override
    public final int getCallCount() {
        return callCount;
    }

    public final int getInstanceId() {
        return instanceId;
    }

    /** The failure of the last connection attempt, or null. */
    public final ConnectionResult getConnectionFailure() {
        return connectionFailure;
    }

    /** The listener hears the outcome of the next connection attempt. */
    public final void addStatusListener(ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    /** Connects the client unless it is connected or connecting. */
    public final void connect() {
        if (!client.isConnected() && !client.isConnecting()) {
            client.connect(this);
        }
    }

    /** Runs the request now when connected; otherwise queues it and connects. */
    public final void enqueue(QueuedRequest.Request request) {
        if (client.isConnected()) {
            request.run(client);
        } else {
            queue.add(request);
            connect();
        }
    }

    /** Forgets the last failure, so the next attempt starts clean. */
    public final void resetState() {
        connectionFailure = null;
    }

    /** Fails the waiting requests with the sign-out status and disconnects the client. */
    public final void disconnect() {
        failAll(this, GoogleApiManager.signOutStatus);
        client.disconnect();
    }

    /** Connects again when the client is not connected. */
    public final void resume() {
        connect();
    }

    public final void retryConnection() {
        resetState();
        connect();
    }

    /** Disconnects a connected client that has nothing waiting and no feature requested. */
    public final void checkIdleTimeout() {
        if (client.isConnected() && queue.isEmpty() && featureRequests.isEmpty()) {
            client.disconnect("Timing out connection while idle.");
        }
    }

    @Override
    public final void onReportServiceBinding(final ConnectionResult result) {
        // May come from a binder thread: the outcome is handled on the manager's thread.
        GoogleApiManager.getHandler(manager).post(new Runnable() {
            @Override
            public void run() {
                onConnectionOutcome(result);
            }
        });
    }

    public final void onConnectionOutcome(ConnectionResult result) {
        connectionFailure = result.isSuccess() ? null : result;
        for (ConnectionStatusListener listener : statusListeners) {
            listener.onStatus(apiIdentifier, result, result.isSuccess() ? client.getEndpointPackageName() : null);
        }
        statusListeners.clear();
        if (!result.isSuccess()) {
            failAll(this, GoogleApiManager.createApiUnavailableStatus(apiIdentifier, result));
            return;
        }
        while (!queue.isEmpty() && client.isConnected()) {
            queue.remove().run(client);
        }
    }

    /** Fails every waiting request with the status. */
    public static void failAll(ApiConnection connection, Status status) {
        while (!connection.queue.isEmpty()) {
            connection.queue.remove().fail(status);
        }
    }

    public static ApiIdentifier getApiIdentifier(ApiConnection connection) {
        return connection.apiIdentifier;
    }

    /** Whether the client is connected; when it is not and reconnect is true, connects it. */
    public static boolean checkConnection(ApiConnection connection, boolean reconnect) {
        if (!connection.client.isConnected() && reconnect) {
            connection.connect();
        }
        return connection.client.isConnected();
    }

    public static void onFeatureRequested(ApiConnection connection, FeatureRequest request) {
        connection.featureRequests.add(request);
        connection.connect();
    }

    public static void onFeatureRequestRemoved(ApiConnection connection, FeatureRequest request) {
        connection.featureRequests.remove(request);
    }
}
