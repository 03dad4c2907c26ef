/*
 * Coordinates API calls, connection checks and telemetry on one handler thread. Public methods
 * wrap their arguments in messages, and handleMessage does the work, choosing by message number,
 * against the clients map of connections keyed by API identifier. Each queued request records the
 * current restartCount. resetAllClients increments that counter, so requests made before a reset
 * are failed, not run, when their connection requires sign-in. Telemetry items are merged into one
 * pending batch, which is logged when its key changes, when it is full, or when a delayed flush
 * message fires. The shared lock guards the singleton and the sign-in tracker state.
 */
package exam.support;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zau;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class GoogleApiManager implements Handler.Callback {
    /**
     * Created lazily by getInstance under lock; resetAllClients reads it under the same lock.
     */
    public static GoogleApiManager instance;
    /**
     * Given to queued requests whose generation is stale when their connection requires sign-in.
     */
    public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
    public static final Status notSignedInStatus = new Status(4, "The user must be signed in to make this API call.");
    public static final Object lock = new Object();
    public final Context context;
    public final ApiAvailability apiAvailability;
    public final AvailabilityChecker availabilityHelper;
    /**
     * Milliseconds between idle checks (message 12). It is 10000 by default and becomes 300000
     * when message 1 carries false, or when the startup app-state check fails.
     */
    public long keepAliveInterval = 10000;
    /**
     * Ids start at 1, and each call to nextRequestId takes the next one.
     */
    public final AtomicInteger nextRequestId = new AtomicInteger(1);
    /**
     * Generation counter: each queued request records its value, and resetAllClients increments it
     * so that older sign-in requests are rejected.
     */
    public final AtomicInteger restartCount = new AtomicInteger(0);
    /**
     * Connections keyed by ApiIdentifier, one per key. In this class, entries are added by
     * getOrCreateClient and removed only by message 10.
     */
    public final Map clients = new ConcurrentHashMap(5, 0.75F, 1);
    public final Handler handler;
    public ClientTracker signInClient = null;
    /**
     * Keys tracked by the current sign-in tracker; replaced or cleared together with signInClient
     * under lock.
     */
    public final Set pendingClients = new CompactSet();
    /**
     * Keys of clients that need sign-in; message 10 disconnects and drops those clients, then
     * empties the set.
     */
    public final Set pendingApiKeys = new CompactSet();
    /**
     * Cleared at construction on restricted devices; read here only through the isEnabled
     * accessor.
     */
    public volatile boolean isEnabled = true;
    public TelemetryLogger telemetryClient;
    /**
     * Batch being filled by message 18; null when nothing is pending.
     */
    public TelemetryBatch pendingTelemetry;
    public boolean telemetryDisabled = false;

    /**
     * Posts message 6, so app-state monitoring is set up on the handler's thread rather than on
     * the caller's.
     */
    public GoogleApiManager(Context context, Looper looper, ApiAvailability apiAvailability) {
        this.context = context;
        handler = new zau(looper, this);
        this.apiAvailability = apiAvailability;
        availabilityHelper = new AvailabilityChecker(apiAvailability);
        if (DeviceInfo.isRestricted(context)) {
            isEnabled = false;
        }
        handler.sendMessage(handler.obtainMessage(6));
    }
    
    @ResultIgnorabilityUnspecified
    public static GoogleApiManager getInstance(Context context) {
        synchronized(lock) {
            if(instance == null) {
                Looper looper = ApiThreads.getHandlerThread().getLooper();
                instance = new GoogleApiManager(context.getApplicationContext(), looper, ApiAvailability.getInstance());
            }
            return instance;
        }
    }

    /**
     * Decides whether a telemetry batch may be logged. It returns false while telemetry is
     * disabled or when the current config turns telemetry off. Otherwise it returns true when the
     * availability check for the fixed value passed in returns -1 or 0.
     */
    public final boolean checkGooglePlayServices() {
        if(telemetryDisabled) return false;
        TelemetryConfig rootTelemetryConfiguration = TelemetryConfigManager.getInstance().getCurrent();
        if(rootTelemetryConfiguration != null && !rootTelemetryConfiguration.isTelemetryEnabled()) return false;
        int googlePlayServices = availabilityHelper.getAvailability(context, 203400000);
        return googlePlayServices == -1 || googlePlayServices == 0;
    }

    /**
     * Posts message 5 only when apiAvailability can't resolve the error. There, errorCode is
     * matched against each connection's instance id to fail its queued calls.
     */
    public final void reportError(ConnectionResult result, int errorCode) {
        if(!isErrorResolvable(result, errorCode)) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(5, errorCode, 0, result));
        }
    }

    /**
     * Logs the pending batch when its key is positive or the service check passes. The batch is
     * dropped either way, so a failed check discards its items.
     */
    public final void flushTelemetry() {
        TelemetryBatch batch = this.pendingTelemetry;
        if(batch != null) {            
            boolean shouldLog = batch.getKey() > 0 || checkGooglePlayServices();
            if(shouldLog) getTelemetryClient().log(batch);   
            this.pendingTelemetry = null;
        }
    }

    /**
     * The work happens in message 18 on the handler thread: a delayMillis of 0 logs the item at
     * once, otherwise the item joins the pending batch.
     */
    public final void queueTelemetryItem(TelemetryItem telemetryItem, int batchKey, long delayMillis, int maxBatchSize) {
        TelemetryRequest request = new TelemetryRequest(telemetryItem, batchKey, delayMillis, maxBatchSize);
        Message message = this.handler.obtainMessage(18, request);
        this.handler.sendMessage(message);
    }

    public final int nextRequestId() {
        return nextRequestId.getAndIncrement();
    }

    /**
     * The completion listener is keyed by task.getMethodKey(), while methodKey goes into the
     * request. The request is stamped with the current restartCount and sent as message 4.
     */
    public final void enqueueTaskCall(ApiInstance api, int methodKey, TaskCall task, TaskCompletionSource source, ExceptionMapper exceptionManager) {
        attachCompletionListener(source, task.getMethodKey(), api);
        TaskCallRequest listener = new TaskCallRequest(methodKey, task, source, exceptionManager);
        QueuedRequest unit = new QueuedRequest(listener, this.restartCount.get(), api);
        Message message = this.handler.obtainMessage(4, unit);
        this.handler.sendMessage(message);
    }
    
    public final ApiConnection getClient(ApiIdentifier id) {
        return (ApiConnection) clients.get(id);
    }

    /**
     * A tracker is added only for a nonzero key, and only when CompletionTracker.create returns
     * one. Its listener then runs on the handler thread through handler::post.
     */
    public final void attachCompletionListener(TaskCompletionSource source, int errorCode, ApiInstance callback){
        if(errorCode != 0) {
            CompletionTracker tracker = CompletionTracker.create(this, errorCode, callback.getApiKey());
            if(tracker != null) {
                Executor handlerExecutor = handler::post;
                Task sourceTask = source.getTask();
                OnCompleteListener completeListener = tracker;
                sourceTask.addOnCompleteListener(handlerExecutor, completeListener);
            }
        }
    }

    @ResultIgnorabilityUnspecified
    public final ApiConnection getOrCreateClient(ApiInstance api) {
        Map clients = this.clients;
        ApiIdentifier id = api.getApiKey();
        ApiConnection client = (ApiConnection) clients.get(id);
        if(client == null) {
            client = new ApiConnection(this, api);
            this.clients.put(id, client);
        } if(client.requiresSignIn()) pendingApiKeys.add(id);
        client.connect();
        return client;
    }

    /**
     * Only the current tracker can clear itself; a call with a stale tracker leaves the state
     * unchanged.
     */
    public final void clearSignInClient(ClientTracker tracker) {
        synchronized(lock) {
            if(this.signInClient == tracker) {
                this.signInClient = null;
                this.pendingClients.clear();
            }
        }
    }

    /**
     * A new tracker replaces the old keys, while the same tracker adds to its existing keys.
     * Example: tracker A with {x}, then A again with {y}, gives {x, y}; tracker B with {z} then
     * gives {z}.
     */
    public final void setSignInClient(ClientTracker tracker) {
        synchronized(lock) {
            if(this.signInClient != tracker) {
                this.signInClient = tracker;
                this.pendingClients.clear();
            }
            this.pendingClients.addAll(tracker.getTrackedKeys());
        }
    }

    /**
     * Increments the generation, then posts message 10 at the front of the queue. Sign-in clients
     * are therefore dropped before any queued request runs, and those old-generation requests are
     * failed if their new connection requires sign-in.
     */
    public static void resetAllClients() {
        synchronized(lock) {
            GoogleApiManager instance = GoogleApiManager.instance;
            if(instance != null) {
                instance.restartCount.incrementAndGet();
                Handler handler = instance.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

    /**
     * Legacy calls use message 4 like task calls, but they attach no completion listener.
     */
    public final void enqueueLegacyCall(ApiInstance api, int i, com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl call) {
        LegacyCallRequest legacy = new LegacyCallRequest(i, call);
        QueuedRequest queuedItem = new QueuedRequest(legacy, this.restartCount.get(), api);
        Message message = this.handler.obtainMessage(4, queuedItem);
        this.handler.sendMessage(message);
    }

    /**
     * Returns the task before the handler runs message 13, which handleMessage treats the same as
     * message 4.
     */
    public final Task enqueueTypedCall(ApiInstance api, ListenerRegistry.Key key, int i) {
        TaskCompletionSource source = new TaskCompletionSource();
        attachCompletionListener(source, i, api);
        KeyedCallRequest typed = new KeyedCallRequest(key, source);
        QueuedRequest queuedItem = new QueuedRequest(typed, this.restartCount.get(), api);
        Message message = this.handler.obtainMessage(13, queuedItem);
        this.handler.sendMessage(message);
        return source.getTask();
    }

    /**
     * Creates or connects the client asynchronously through message 7.
     */
    public final void requestClientCreation(ApiInstance api) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(7, api));
    }
    
    @ResultIgnorabilityUnspecified
    public final Task requestConnectionInfo(ApiInstance api) {
        ConnectionQuery query = new ConnectionQuery(api.getApiKey());
        Message message = this.handler.obtainMessage(14, query);
        handler.sendMessage(message);
        return query.getResultSource().getTask();
    }

    public static Status newApiUnavailableStatus(ApiIdentifier id, ConnectionResult result) {
        return new Status(result, "API: " + id.getApiName() + " is not available on this device. Connection failed with: " + result);
    }
    
    @ResultIgnorabilityUnspecified
    public final boolean isErrorResolvable(ConnectionResult result, int errorCode) {
        return apiAvailability.tryResolveError(context, result, errorCode);
    }

    /**
     * Built on first use and cached in the field.
     */
    public final TelemetryLogger getTelemetryClient() {
        if (telemetryClient == null) {
            telemetryClient = TelemetryLoggerFactory.create(context);
        }
        return telemetryClient;
    }

    /**
     * Message 3 resets and reconnects every client.
     */
    public final void requestClientReset() {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                flushTelemetry();
                break;

            case 18:
                TelemetryRequest mergedRequest = (TelemetryRequest) msg.obj;
                // A zero delay bypasses batching: the item is logged alone at once, and the
                // pending batch is left untouched.
                if(mergedRequest.delayMillis == 0L) {
                    TelemetryBatch existing = new TelemetryBatch(mergedRequest.batchKey, Arrays.asList(mergedRequest.item));
                    getTelemetryClient().log(existing);
                } else {
                    TelemetryBatch existing = this.pendingTelemetry;
                    if(existing != null) {
                        List items = existing.getItems();
                        // A batch is closed when the key differs or when it already holds
                        // maxBatchSize items. The scheduled flush is cancelled first so it can't
                        // fire on the next batch. Example with max 2 and key 5: items one and two
                        // share a batch, and item three flushes it and starts a new one.
                        if(existing.getKey() != mergedRequest.batchKey || (items != null && items.size() >= mergedRequest.maxBatchSize)) {
                            this.handler.removeMessages(17);
                            flushTelemetry();
                        } else existing.addItem(mergedRequest.item);
                    } if(this.pendingTelemetry == null) {
                        ArrayList existingArrayList = new ArrayList();
                        existingArrayList.add(mergedRequest.item);
                        this.pendingTelemetry = new TelemetryBatch(mergedRequest.batchKey, existingArrayList);
                        handler.sendMessageDelayed(handler.obtainMessage(17), mergedRequest.delayMillis);
                    }
                }
                break;

            case 19:
                this.telemetryDisabled = false;
                break;

            case 1:
                // true selects 10000 ms and false selects 300000 ms. All pending idle checks are
                // cancelled, and one is rescheduled for each client with the new interval.
                this.keepAliveInterval = ((Boolean) msg.obj).booleanValue() ? 10000L : 300000L;
                this.handler.removeMessages(12);
                Iterator clientKeyIterator = this.clients.keySet().iterator();

                while(clientKeyIterator.hasNext()) {
                    ApiIdentifier id = (ApiIdentifier) clientKeyIterator.next();
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(12, id), this.keepAliveInterval);
                }
                break;

            case 2:
                ConnectionStatusListener listener = (ConnectionStatusListener) msg.obj;
                Iterator keyIterator = listener.getApiIdentifiers().iterator();

                // For each id: a missing client reports ConnectionResult(13) and ends the loop. A
                // connected client reports success with its endpoint package, and a failed one
                // reports its failure. Otherwise the listener is registered and the client is
                // asked to connect.
                do {
                    if(!keyIterator.hasNext()) break;
                    ApiIdentifier id = (ApiIdentifier) keyIterator.next();
                    ApiConnection client = (ApiConnection) this.clients.get(id);
                    if(client == null) {
                        listener.onStatus(id, new ConnectionResult(13), null);
                        break;
                    }
                    if(client.isConnected()) {
                        listener.onStatus(id, ConnectionResult.RESULT_SUCCESS, client.getApiClient().getEndpointPackageName());
                        continue;
                    }
                    ConnectionResult failedResult = client.getConnectionFailure();
                    if(failedResult != null)  listener.onStatus(id, failedResult, null);
                    else {
                        client.addStatusListener(listener);
                        client.connect();
                    }
                }
                while(true);
                break;

            default:
                {
                    Log.w("GoogleApiManager", "Unknown message id: " + msg.what);
                    return false;
                }
            case 3:
                Iterator connectionValues = this.clients.values().iterator();

                ApiConnection connection;
                while(connectionValues.hasNext()) {
                    connection = (ApiConnection) connectionValues.next();
                    connection.resetState();
                    connection.connect();
                }

                return true;
            case 4:
            case 8:
            case 13:
                QueuedRequest unit = (QueuedRequest) msg.obj;
                // A missing client is created here, which also starts its connection.
                connection = (ApiConnection) this.clients.get(unit.api.getApiKey());
                if (connection == null) {
                    connection = this.getOrCreateClient(unit.api);
                }

                // A request made before the last resetAllClients is failed with signOutStatus only
                // when the connection requires sign-in; otherwise it is queued on the connection.
                if (connection.requiresSignIn() && this.restartCount.get() != unit.generation) {
                    unit.request.fail(signOutStatus);
                    connection.disconnect();
                } else {
                    connection.enqueue(unit.request);
                }

                return true;
            case 5:
                // arg1 carries the id passed by reportError, and the matching connection is found
                // by a linear scan of clients.
                int instanceId = msg.arg1;
                ConnectionResult failure = (ConnectionResult)msg.obj;
                Iterator connectionIterator = this.clients.values().iterator();

                do {
                    if (!connectionIterator.hasNext()) {
                        connection = null;
                        break;
                    }

                    ApiConnection candidate = (ApiConnection)connectionIterator.next();
                    if (candidate.getInstanceId() == instanceId) {
                        connection = candidate;
                        break;
                    }
                } while(true);

                if (connection != null) {
                    // Code 13 yields a status with code 17 that reports the resolution as
                    // canceled; any other code yields the API-unavailable status.
                    if (failure.getErrorCode() == 13) {
                        ApiConnection.failAll(connection, new Status(17, "Error resolution was canceled by the user, original error message: " + this.apiAvailability.getErrorString(failure.getErrorCode()) + ": " + failure.getErrorMessage()));
                    } else {
                        ApiConnection.failAll(connection, newApiUnavailableStatus(ApiConnection.getApiIdentifier(connection), failure));
                    }
                } else {
                    Log.wtf("GoogleApiManager", (new StringBuilder(76)).append("Could not find API instance ").append(instanceId).append(" while trying to fail enqueued calls.").toString(), new Exception());
                }

                return true;
            case 6:
                // Monitoring needs an Application; with any other context the interval stays at
                // 10000 ms.
                if (this.context.getApplicationContext() instanceof Application) {
                    AppStateMonitor.initialize((Application)this.context.getApplicationContext());
                    AppStateMonitor.getInstance().addListener(new AppStateListener(this));
                    // If checkState(true) returns false at startup, idle checks use the long
                    // 300000 ms interval.
                    if (!AppStateMonitor.getInstance().checkState(true)) {
                        this.keepAliveInterval = 300000L;
                    }
                }

                return true;
            case 7:
                this.getOrCreateClient((ApiInstance)msg.obj);
                return true;
            case 9:
                // Messages 9, 11 and 12 carry an ApiIdentifier and are ignored once that client
                // has been removed.
                if (this.clients.containsKey(msg.obj)) {
                    ((ApiConnection)this.clients.get(msg.obj)).resume();
                }

                return true;
            case 10:
                // Disconnects and removes each client recorded as needing sign-in, then empties
                // the set so that new clients register again.
                Iterator pendingKeyIterator = this.pendingApiKeys.iterator();

                while(pendingKeyIterator.hasNext()) {
                    ApiIdentifier pendingKey = (ApiIdentifier)pendingKeyIterator.next();
                    ApiConnection removed = (ApiConnection)this.clients.remove(pendingKey);
                    if (removed != null) {
                        removed.disconnect();
                    }
                }

                this.pendingApiKeys.clear();
                return true;
            case 11:
                if (this.clients.containsKey(msg.obj)) {
                    ((ApiConnection)this.clients.get(msg.obj)).retryConnection();
                }

                return true;
            case 12:
                if (this.clients.containsKey(msg.obj)) {
                    ((ApiConnection)this.clients.get(msg.obj)).checkIdleTimeout();
                }

                return true;
            case 14:
                ConnectionQuery query = (ConnectionQuery)msg.obj;
                ApiIdentifier queryKey = query.getApiIdentifier();
                if (!this.clients.containsKey(queryKey)) {
                    query.getResultSource().setResult(Boolean.FALSE);
                } else {
                    TaskCompletionSource resultSource = query.getResultSource();
                    boolean connected = ApiConnection.checkConnection((ApiConnection)this.clients.get(queryKey), false);
                    resultSource.setResult(connected);
                }

                return true;
            case 15:
                FeatureRequest addedRequest = (FeatureRequest)msg.obj;
                // A feature request reaches the owning connection only if that connection still
                // exists.
                if (this.clients.containsKey(FeatureRequest.getApiIdentifier(addedRequest))) {
                    ApiConnection.onFeatureRequested((ApiConnection)this.clients.get(FeatureRequest.getApiIdentifier(addedRequest)), addedRequest);
                }

                return true;
            case 16:
                FeatureRequest removedRequest = (FeatureRequest)msg.obj;
                if (this.clients.containsKey(FeatureRequest.getApiIdentifier(removedRequest))) {
                    ApiConnection.onFeatureRequestRemoved((ApiConnection)this.clients.get(FeatureRequest.getApiIdentifier(removedRequest)), removedRequest);
                }

                return true;
        }
        return true;
    }

    /**
     * The static accessors below return the manager's own fields and shared constants, not copies.
     */
    public static long getKeepAliveInterval(GoogleApiManager manager) {
        return manager.keepAliveInterval;
    }

    public static Object getLock() {
        return lock;
    }

    public static Map getClients(GoogleApiManager manager) {
        return manager.clients;
    }

    public static Context getContext(GoogleApiManager manager) {
        return manager.context;
    }

    public static Set getPendingClients(GoogleApiManager manager) {
        return manager.pendingClients;
    }

    public static Status createApiUnavailableStatus(ApiIdentifier id, ConnectionResult result) {
        return newApiUnavailableStatus(id, result);
    }

    public static ClientTracker getSignInClient(GoogleApiManager manager) {
        return manager.signInClient;
    }

    public static boolean isEnabled(GoogleApiManager manager) {
        return manager.isEnabled;
    }

    // the flag is ignored; telemetry is always switched off
    public static void disableTelemetry(GoogleApiManager manager, boolean disabled) {
        manager.telemetryDisabled = true;
    }

    public static AvailabilityChecker getAvailabilityHelper(GoogleApiManager manager) {
        return manager.availabilityHelper;
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    public static ApiAvailability getApiAvailability(GoogleApiManager manager) {
        return manager.apiAvailability;
    }

    public static Status getNotSignedInStatus() {
        return notSignedInStatus;
    }
}
