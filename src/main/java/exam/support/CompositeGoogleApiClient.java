/*
 * Runs API clients as two groups, one for APIs whose options require sign-in and one for the rest,
 * each behind its own ClientConnectionManager, and sends every call to the group that owns its API
 * key. createComposite splits the options, optional flags and callbacks into the two groups, and
 * the constructor builds both managers and a key-to-manager map. Each group's outcome lands in
 * authResult or anonResult through the static setters, and resolveResults combines the two into
 * one success or failure for connectionManager. connectionMode picks how results are reported,
 * pendingCallbacks holds waiters that notifyCallbacks releases, and lock guards the methods that
 * take it.
 */
package exam.support;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zap;
import com.google.android.gms.internal.base.zau;

import com.google.android.gms.common.internal.ClientSettings;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class CompositeGoogleApiClient implements ConnectionController {
  /**
   * Filled by the constructor with anon keys first and auth keys second, so a key present in both
   * groups resolves to authClient.
   */
  public final Map<Api.ApiKey, ClientConnectionManager> clientsByApi;
  public final ApiClientImpl connectionManager;
  public final Lock lock;
  /**
   * Built up by mergeBundle and handed to connectionManager.onConnected only when resolveResults
   * reports success in mode 2.
   */
  public Bundle savedBundle;
  /**
   * Backed by a WeakHashMap, so callbacks are held weakly and may drop out before notifyCallbacks
   * runs.
   */
  public final Set<Feature> pendingCallbacks;
  /**
   * The last option in iteration order that provides sign-in, or null when none does, in which
   * case createSignInPendingIntent returns null.
   */
  public final Api.ApiOptions signInClient;
  public final ClientConnectionManager anonClient;
  public final ClientConnectionManager authClient;
  /**
   * A null result means that group has not reported yet; hasResult treats only a non-null
   * successful result as done.
   */
  public Callback2 authResult;
  public Callback2 anonResult;

  public boolean pendingReconnect;
  /**
   * Set to 1 by addPendingCallback when it was 0, set to 2 by reset, and returned to 0 by every
   * reporting path and by disconnect.
   */
  public int connectionMode;
  public final Context context;
  public final Looper looper;

  public static CompositeGoogleApiClient createComposite(
      final Context context,
      final ApiClientImpl connectionManager,
      final Lock lock,
      final Looper looper,
      final ApiAvailability helper,
      final Map<Api.ApiKey, Api.ApiOptions> clients,
      final ClientSettings clientSettings,
      final Map<Api, Boolean> requestedClients,
      final Api.ClientBuilder clientBuilder,
      final ArrayList<ClientCallbacks> clientCallbacks) {
    // Options that require sign-in go to sanitizedClients and all others go to
    // sanitizedAnonClients; each key lands in exactly one of the two.
    final Map<Api.ApiKey, Api.ApiOptions> sanitizedClients = new CompactArrayMap<>();
    final Map<Api.ApiKey, Api.ApiOptions> sanitizedAnonClients = new CompactArrayMap<>();

    Api.ApiOptions signInClient = null;
    for (   final Map.Entry<Api.ApiKey, Api.ApiOptions> client : clients.entrySet()) {
      final Api.ApiOptions option = client.getValue();
      // Independent of the sign-in split below, so a sign-in provider can sit in either group, and
      // a later provider replaces an earlier one.
      if (true == option.providesSignIn()) {
        signInClient = option;
      }

      if (option.requiresSignIn()) {
        sanitizedClients.put(client.getKey(), option);
      } else {
        sanitizedAnonClients.put(client.getKey(), option);
      }
    }
    // The composite needs at least one sign-in API; with none, this check fails before anything is
    // built.
    Preconditions3.checkArgument(
        !sanitizedClients.isEmpty(),
        "CompositeGoogleApiClient should not be used without any APIs that require sign-in.");

    final Map<Api, Boolean> realIsOptionalMap = new CompactArrayMap<>();
    final Map<Api, Boolean> fakeIsOptionalMap = new CompactArrayMap<>();

    // Each requested API follows its client key into the matching group's optional map, so the
    // flags stay aligned with the options split above; an API whose key is in neither group throws
    // IllegalStateException.
    for ( final Api key : requestedClients.keySet()) {
      final Api.ApiKey clientKey = key.getClientKey();
      if (sanitizedClients.containsKey(clientKey)) {
        realIsOptionalMap.put(key, requestedClients.get(key));
      } else if (sanitizedAnonClients.containsKey(clientKey)) {
        fakeIsOptionalMap.put(key, requestedClients.get(key));
      } else {
        throw new IllegalStateException(
            "Each API in the isOptionalMap must have a corresponding client"
                + " in the clients map.");
      }
    }

    final ArrayList<ClientCallbacks> realClientCallbacks = new ArrayList<ClientCallbacks>();
    final ArrayList<ClientCallbacks> fakeClientCallbacks = new ArrayList<ClientCallbacks>();

    // Each callback is placed by testing its apiKey against the keys of the two optional maps, the
    // auth map first; a callback that matches neither throws IllegalStateException.
    for (int i = 0, sizeCallbacks = clientCallbacks.size(); i < sizeCallbacks; i++) {
      final ClientCallbacks clientCallback = clientCallbacks.get(i);
      if (realIsOptionalMap.containsKey(clientCallback.apiKey)) {
        realClientCallbacks.add(clientCallback);
      } else if (fakeIsOptionalMap.containsKey(clientCallback.apiKey)) {
        fakeClientCallbacks.add(clientCallback);
      } else {
        throw new IllegalStateException(
            "Each ClientCallbacks must have a corresponding API in the"
                + " isOptionalMap");
      }
    }

    return new CompositeGoogleApiClient(
        context,
        connectionManager,
        lock,
        looper,
        helper,
        sanitizedClients,
        sanitizedAnonClients,
        clientSettings,
        clientBuilder,
        signInClient,
        realClientCallbacks,
        fakeClientCallbacks,
        realIsOptionalMap,
        fakeIsOptionalMap);
  }

  public CompositeGoogleApiClient(
      final Context context,
      final ApiClientImpl connectionManager,
      final Lock lock,
      final Looper looper,
      final ApiAvailability helper,
      final Map<Api.ApiKey, Api.ApiOptions> authClients,
      final Map<Api.ApiKey, Api.ApiOptions> anonClients,
      final ClientSettings clientSettings,
      final Api.ClientBuilder clientBuilder,
      final Api.ApiOptions signInClient,
      final ArrayList<ClientCallbacks> realClientCallbacks,
      final ArrayList<ClientCallbacks> fakeClientCallbacks,
      final Map<Api, Boolean> realIsOptionalMap,
      final Map<Api, Boolean> fakeIsOptionalMap) {

    this.pendingCallbacks = Collections.newSetFromMap(new WeakHashMap<Feature, Boolean>());
    this.authResult = null;
    this.anonResult = null;
    this.pendingReconnect = false;
    this.savedBundle = null;
    this.connectionMode = 0;

    this.context = context;
    this.connectionManager = connectionManager;
    this.lock = lock;
    this.looper = looper;
    this.signInClient = signInClient;
    // The anon manager gets null for both the ClientSettings and the ClientBuilder, and reports
    // through an AnonStateCallback.
    this.anonClient =
        new ClientConnectionManager(
            context,
            connectionManager,
            lock,
            looper,
            helper,
            anonClients,
            null,
            fakeIsOptionalMap,
            null,
            fakeClientCallbacks,
            new AnonStateCallback(this, null));

    // Only the auth manager receives clientSettings and clientBuilder, and it reports through a
    // LockedStateCallback.
    this.authClient =
        new ClientConnectionManager(
            context,
            connectionManager,
            lock,
            looper,
            helper,
            authClients,
            clientSettings,
            realIsOptionalMap,
            clientBuilder,
            realClientCallbacks,
            new LockedStateCallback(this, null));

    final Map<Api.ApiKey, ClientConnectionManager> clientMap = new CompactArrayMap<>();
    for (final Api.ApiKey key : anonClients.keySet()) {
      clientMap.put(key, this.anonClient);
    }
    for (final Api.ApiKey key : authClients.keySet()) {
      clientMap.put(key, this.authClient);
    }
    this.clientsByApi = Collections.unmodifiableMap(clientMap);
  }

  @Override
  public final void diagnose(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    // Each manager's dump is nested two spaces deeper than the given prefix.
    writer.append(prefix).append("authClient").println(":");
    authClient.dump2(String.valueOf(prefix).concat("  "), fd, writer, args);

    writer.append(prefix).append("anonClient").println(":");
    anonClient.dump2(String.valueOf(prefix).concat("  "), fd, writer, args);
  }

  /** Returns true if the api client in question uses the real client. */
  public final boolean usesAuthClient(final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl call) {
    // An API key that has no manager fails the not-null check, so calls for unconfigured APIs stop
    // here.
    final ClientConnectionManager client = this.clientsByApi.get(call.getClientKey());
    Preconditions3.checkNotNull(
        client, "GoogleApiClient is not configured to use the API required for this call.");
    return client.equals(this.authClient);
  }

  @Override
  public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl execute(
      final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl call) {
    if (usesAuthClient(call)) {
      // While a sign-in error is recorded, auth calls are not sent; each fails at once with status
      // code 4 and the sign-in PendingIntent, which is null when there is no sign-in client.
      if (hasSignInError()) {
        call.setFailedResult(
            new Status(
                4, null, createSignInPendingIntent()));
        return call;
      } else {
        return authClient.execute(call);
      }
    } else {
      return anonClient.execute(call);
    }
  }

  /**
   * dispatch onConnectionFailed with proper error status when failing due
   * to one reason or another.
   * */
  public final void dispatchFailure(final Callback2 result) {
    // Mode 1 only releases the pending callbacks; mode 2 first reports the failure to
    // connectionManager and then releases them; any other mode only logs. The mode is reset to 0
    // in every case.
    switch (connectionMode) {
      case 1:
        notifyCallbacks();
        break;
      case 2:
        connectionManager.onConnectionFailed(result);
        notifyCallbacks();
        break;
      default:
        Log.wtf(
            "CompositeGAC",
            "Attempted to call failure callbacks in CONNECTION_MODE"
                + "_NONE. Callbacks should be disabled via GmsClientS"
                + "upervisor",
            new Exception());
        break;
    }

     connectionMode = 0;
  }

  @Override
  public final void connect() {
    this.lock.lock();
    try {
      // The mode is read before the auth client is disconnected. anonResult is then replaced with
      // a Callback2 built from 4. In mode 2 a PostConnectTask is posted through a zau on the
      // looper instead of running now; otherwise the pending callbacks are released immediately.
      final boolean isSigningIn = isSigningIn();
      this.authClient.disconnect();
      this.anonResult = new Callback2(4);
      if (isSigningIn) {
        new zau(this.looper).post(new PostConnectTask(this));
      } else {
        notifyCallbacks();
      }
    } finally {
      this.lock.unlock();
    }
  }

  public static boolean hasResult(final Callback2 callback) {
    return null != callback && callback.isSuccess();
  }

  /** Finish pending connections. */
  public static void resolveResults(final CompositeGoogleApiClient client) {
    // Decision table: if auth succeeded and anon succeeded, or a sign-in error is recorded,
    // success is reported by mode. If auth succeeded and anon failed, mode 1 only notifies, and
    // any other mode dispatches anon's failure and disconnects anon. If auth failed and anon
    // succeeded, auth is disconnected and its failure is dispatched. If both failed, one failure
    // is reported. In every other case (a result still null) it waits.
    if (hasResult(client.authResult)) {
      if (hasResult(client.anonResult) || client.hasSignInError()) {
        switch (client.connectionMode) {
          case 1:
            client.notifyCallbacks();
            break;
          case 2:
            Preconditions3.checkNotNull(client.connectionManager).onConnected(client.savedBundle);
            client.notifyCallbacks();
            break;
          default:
            Log.wtf(
                "CompositeGAC",
                "Attempted to call success callbacks in CONNECTION_MOD"
                    + "E_NONE. Callbacks should be disabled via GmsClien"
                    + "tSupervisor",
                new AssertionError());
            break;
        }
        client.connectionMode = 0;
      } else {
        if (client.anonResult != null) {
          // A failed anon group does not fail mode 1 waiters; they are simply released.
          if (client.connectionMode == 1) {
            client.notifyCallbacks();
          } else {
            client.dispatchFailure(client.anonResult);
            client.anonClient.disconnect();
          }
        }
      }
    } else if (client.authResult != null && hasResult(client.anonResult)) {
      client.authClient.disconnect();
      client.dispatchFailure(Preconditions3.checkNotNull(client.authResult));
    } else if (client.authResult != null && client.anonResult != null) {
      Callback2 real = client.authResult;
      // The failure comes from the group with more attempts, and auth wins ties; for example, auth
      // at 1 attempt and anon at 2 report anonResult.
      if (client.authClient.attemptCount < client.anonClient.attemptCount) {
        real = client.anonResult;
      }
      client.dispatchFailure(real);
    }
  }

  @Override
  public final void resetClients() {
    // Both managers get onRetry, anon first.
    this.anonClient.onRetry();
    this.authClient.onRetry();
  }

  @Override
  public final void reset() {
    // Starts a sign-in round: mode 2, both results and the reconnect flag cleared, and then both
    // managers resumed.
    this.connectionMode = 2;
    this.pendingReconnect = false;
    this.anonResult = null;
    this.authResult = null;
    this.anonClient.resumeState();
    this.authClient.resumeState();
  }

  public final boolean isSigningIn() {
    this.lock.lock();
    try {
      return 2 == this.connectionMode;
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final boolean isConnected() {
    this.lock.lock();
    try {
      // Connected requires the anon group connecting, plus the auth group connecting, a recorded
      // sign-in error, or mode 1. addPendingCallback calls this while already holding lock, so the
      // lock must allow reentry.
      return this.anonClient.isConnecting()
          && (this.authClient.isConnecting() || this.hasSignInError() || this.connectionMode == 1);
    } finally {
      this.lock.unlock();
    }
  }

  @Override
  public final void disconnect() {
    // Results and mode are cleared before the managers disconnect, and pending callbacks are
    // released last.
    this.anonResult = null;
    this.authResult = null;
    this.connectionMode = 0;
    this.anonClient.disconnect();
    this.authClient.disconnect();
    notifyCallbacks();
  }

  public final boolean hasSignInError() {
    // A sign-in error means the anon result carries error code 4, the same code execute uses for
    // its failed status.
    return (this.anonResult != null && this.anonResult.getErrorCode() == 4);
  }

  public final PendingIntent createSignInPendingIntent() {
    if (this.signInClient == null) {
      return null;
    }

    // The request code is the identity hash of connectionManager, so each client instance gets its
    // own PendingIntent slot.
    return PendingIntent.getActivity(
        this.context,
        System.identityHashCode(connectionManager),
        this.signInClient.getSignInIntent(),
        134217728 | zap.zaa);
  }

  @Override
  public final boolean addPendingCallback(final Feature callback) {
    this.lock.lock();
    try {
      // A callback is refused when the client is neither signing in nor connected, or when the
      // auth manager is connecting. Otherwise it is stored, mode moves from 0 to 1 (a mode of 2 is
      // left as is), anonResult is cleared and the auth manager resumes.
      if (!this.isSigningIn() && !this.isConnected()) {
        return false;
      } else if (this.authClient.isConnecting()) {
        return false;
      } else {
        this.pendingCallbacks.add(callback);
        if (this.connectionMode == 0) {
          this.connectionMode = 1;
        }
        this.anonResult = null;
        this.authClient.resumeState();
      }
      return true;
    } finally {
      this.lock.unlock();
    }
  }

  public final void notifyCallbacks() {
    // Every callback is completed before the set is emptied, so each one fires once per call.
    for (final Feature availabilityCallback : this.pendingCallbacks) {
      availabilityCallback.onComplete();
    }
    this.pendingCallbacks.clear();
  }

  public static void mergeBundle(final CompositeGoogleApiClient client, final Bundle callback) {
    // The first bundle is kept by reference and later bundles are merged into it; a null bundle is
    // ignored once one is stored.
    if (client.savedBundle == null) {
      client.savedBundle = callback;
    } else {
      if (callback != null) {
        client.savedBundle.putAll(callback);
      }
    }
  }

  public static void onConnectionFailed(
      final CompositeGoogleApiClient client, final int error, final boolean ignore) {
    // The error and flag go to connectionManager.onConnectionSuspended, then both results are
    // cleared so resolveResults waits for fresh reports.
    client.connectionManager.onConnectionSuspended(error, ignore);
    client.anonResult = null;
    client.authResult = null;
  }

  public static void setPendingReconnect(
      final CompositeGoogleApiClient client, final boolean reconnect) {
    client.pendingReconnect = reconnect;
  }

  /**
   * Static accessors that read or write the client's fields by instance.
   */
  public static Callback2 getAnonResult(final CompositeGoogleApiClient client) {
    return client.anonResult;
  }

  public static void setAnonResult(
      final CompositeGoogleApiClient client, final Callback2 anonResult) {
    client.anonResult = anonResult;
  }

  public static void setAuthResult(
      final CompositeGoogleApiClient client, final Callback2 authResult) {
    client.authResult = authResult;
  }

  public static boolean isPendingReconnect(final CompositeGoogleApiClient client) {
    return client.pendingReconnect;
  }

  public static ClientConnectionManager getAnonClient(final CompositeGoogleApiClient client) {
    return client.anonClient;
  }

  public static ClientConnectionManager getAuthClient(final CompositeGoogleApiClient client) {
    return client.authClient;
  }

  public static Lock getLock(final CompositeGoogleApiClient client) {
    return client.lock;
  }
}
