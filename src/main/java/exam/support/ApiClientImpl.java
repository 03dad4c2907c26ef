/*
 * Coordinates one client connection over a set of configured API clients. A ConnectionController
 * in activeImpl, built once by setSignInMode from the sign-in mode, does the real connecting and
 * runs calls; execute routes each call to it, or fails it while the client is resuming after a
 * suspension. Connection events come back through onConnected, onConnectionSuspended and
 * onConnectionFailed and are relayed to listeners through callbackManager. A mode must be set, as
 * connect2 does, before execute or finishConnect can succeed, and lock guards execute, connect2,
 * disconnect and the transform set.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class ApiClientImpl extends ApiClientBase
  implements ApiClientInterface
{
  public final Lock lock;
  public final Context context;
  public final Looper looper;
  public final ClientHandler handler;
  /**
   * Calls held for activeImpl: onConnected drains it, execute empties it while resuming, and
   * disconnect cancels whatever is left.
   */
  public final Queue workQueue = new LinkedList();
  public final ApiAvailability apiAvailability;
  /**
   * Calls failed while resuming; onConnectionSuspended forces failure on those not yet ready and
   * disconnect clears them.
   */
  public final UnconsumedCalls unconsumedCalls;
  public final int autoManageId;
  public final CallbackManager callbackManager;

  /**
   * Set by a first cause-1 suspension in onConnectionSuspended and cleared by stopResuming; while
   * set, execute fails calls and resolvable connection failures are not reported.
   */
  public volatile boolean resuming;
  /**
   * Milliseconds before message 1 is posted after a suspension: 10000 on the package side, 120000
   * otherwise.
   */
  public long resumeTimeout;
  /**
   * Milliseconds before message 2 is posted after a suspension.
   */
  public long retryDelay;
  /**
   * Package listener registered while resuming; stopResuming unregisters it and clears the field.
   */
  public GmsPackageReceiver serviceBinder;
  public final Api.ClientBuilder clientBuilder;
  public final Map clientOptions;
  public final ClientSettings clientSettings;
  public final Map apiClientsByKey;
  /**
   * Null until setSignInMode first runs; after that this class never replaces it.
   */
  public ConnectionController activeImpl;
  public Set pendingCalls;
  public final LifecycleHelper lifecycleHelper;
  public final CallbackListener callbackHandler;
  public final ArrayList clientList;
  /**
   * Null until set by the constructor (auto-managed only), setSignInMode or connect2; once set,
   * setSignInMode rejects any other value.
   */
  public Integer signInMode;
  /**
   * Created on the first addPendingTransform; null means none was ever added.
   */
  public Set pendingTransforms;

  public ApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings, ApiAvailability apiAvailability, Api.ClientBuilder clientBuilder, Map clientOptions, List connectionCallbacks, List failedListeners, Map apiClientsByKey, int autoManageId, int initialSignInMode, ArrayList clientList)
  {
    this.resumeTimeout = (ClientEnvironment.isPackageSide() ? 10000L : 120000L);
    this.retryDelay = 5000L;
    this.pendingCalls = new HashSet();
    this.lifecycleHelper = new LifecycleHelper();
    this.signInMode = null;
    this.pendingTransforms = null;
    this.callbackHandler = new CallbackListenerImpl(this);

    this.context = context;
    this.lock = lock;
    this.callbackManager = new CallbackManager(looper, this.callbackHandler);

    this.looper = looper;
    this.handler = new ClientHandler(this, looper);
    this.apiAvailability = apiAvailability;
    this.autoManageId = autoManageId;
    // Auto-managed clients get their mode here, and connect2 then requires it instead of computing
    // one.
    if (this.autoManageId >= 0) {
      this.signInMode = Integer.valueOf(initialSignInMode);
    }
    this.clientOptions = clientOptions;
    this.apiClientsByKey = apiClientsByKey;
    this.clientList = clientList;
    this.unconsumedCalls = new UnconsumedCalls();
    for (Iterator iterator = connectionCallbacks.iterator(); iterator.hasNext(); ) {
      Object callbacks = iterator.next();
      this.callbackManager.registerCallbacks((ConnectionCallbacks)callbacks);
    }
    for (Iterator iterator = failedListeners.iterator(); iterator.hasNext(); ) {
      Object listener = iterator.next();
      this.callbackManager.registerFailedListener((OnConnectionFailedListener)listener);
    }
    this.clientSettings = clientSettings;
    this.clientBuilder = clientBuilder;
  }

  /**
   * Folds requiresSignIn and providesSignIn over all clients: a requiring client plus a providing
   * one with optionalAllowed gives 2, requiring without that gives 1, and no requiring client
   * gives 3 even if some provide. Example: one requiring and one providing client with
   * optionalAllowed false gives 1.
   */
  public static int computeSignInMode(Iterable clients,
  boolean optionalAllowed) {
    boolean providesSignIn = false; boolean requiresSignIn = false;
    for (Iterator iterator = clients.iterator(); iterator.hasNext(); ) { Object client = iterator.next();
      requiresSignIn |= ((Api.ApiOptions)client).requiresSignIn();
      providesSignIn |= ((Api.ApiOptions)client).providesSignIn();
    }
    if (requiresSignIn) {
      if (providesSignIn && optionalAllowed)
      {
        return 2;
      }
      return 1;
    }
    return 3;
  }

  /**
   * Reconnects under lock only if still resuming; the resuming flag is left set.
   */
  public static void finishIfResuming(ApiClientImpl client)
  {
    client.lock.lock();
    try {
      if (client.resuming) {
        client.finishConnect();
      }
    } finally {
      client.lock.unlock();
    }
  }

  /**
   * Ends resuming and reconnects, but does nothing when resuming was already cleared.
   */
  public static void cancelResumeAndFinish(ApiClientImpl client) {
    client.lock.lock();
    try {
      if (client.stopResuming()) {
        client.finishConnect();
      }
    } finally {
      client.lock.unlock();
    }
  }

  /**
   * Writes the context, resuming flag and both queue sizes, then appends activeImpl's own dump
   * when one exists.
   */
  @Override public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args)
  {
    writer.append(prefix).append("mContext=").println(this.context);
    writer.append(prefix).append("mResuming=").print(this.resuming);
    writer.append(" mWorkQueue.size()=").print(this.workQueue.size());
    writer.append(" mUnconsumedApiCalls.size()=").println(this.unconsumedCalls.calls.size());
    if (this.activeImpl != null)
      this.activeImpl.dump(prefix, descriptor, writer, args);
  }

  /**
   * Returns false with no side effects when not resuming, so repeat calls do nothing; otherwise
   * clears the flag and drops both delayed messages and the package listener.
   */
  @ResultIgnorabilityUnspecified
  public final boolean stopResuming() {
    if (!this.resuming) {
      return false;
    }
    this.resuming = false;
    this.handler.removeMessages(2);
    this.handler.removeMessages(1);
    if (this.serviceBinder != null) {
      this.serviceBinder.unregister();
      this.serviceBinder = null;
    }
    return true;
  }

  /**
   * An error the user cannot resolve ends resuming at once; a resolvable one arriving during
   * resuming is kept from the failure listeners.
   */
  @Override
  public final void onConnectionFailed(Callback2 result) {
    if (!this.apiAvailability.isUserResolvable(this.context, result.getErrorCode())) {
      stopResuming();
    }

    if (!this.resuming) {
      this.callbackManager.notifyFailed(result);
      this.callbackManager.dispatchPending();
    }
  }

  @Override
  @ResultIgnorabilityUnspecified
  public final <A extends Api.ApiOptionsBase, T extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<? extends Outcome3, A>> T execute(T call)
  {
    // Rejects any call whose client key was not configured, before the lock is taken.
    Preconditions.checkArgument(this.apiClientsByKey.containsKey(call.getClientKey()), "GoogleApiClient is not configured to use " + (call
      .getApi() != null ? call.getApi().zad() : "the API") + " required for this call.");

    this.lock.lock();
    try {
      // No controller means setSignInMode has not run yet.
      if (this.activeImpl == null) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
      }

      // While resuming, nothing reaches activeImpl. The new call and every queued call are failed
      // with Status.RESULT_INTERNAL_ERROR and tracked in unconsumedCalls, and the caller gets its
      // own call back.
      if (this.resuming) {
        this.workQueue.add(call);
        while (!this.workQueue.isEmpty()) {
          final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl queued = (com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl)this.workQueue.remove();
          this.unconsumedCalls.add(queued);
          queued.setFailedResult(Status.RESULT_INTERNAL_ERROR);
        }
      }
      else {
        return (T)this.activeImpl.execute(call);
      }
    }
    finally {
      this.lock.unlock();
    }
    // Reached only from the resuming branch; the returned call already holds its failed result.
    return (T)call;
  }

  /**
   * The first call fixes the mode; a later call with the same mode passes and a different one
   * throws. The controller is built only once: mode 2 uses the composite when any API requires
   * sign-in, mode 1 needs a requiring API and no providing one, and every other case, including
   * mode 2 without a requiring API and mode 3, gets a ClientConnectionManager.
   */
  public final void setSignInMode(int mode)
  {
    if (this.signInMode == null) {
      this.signInMode = Integer.valueOf(mode);
    }
    else if (this.signInMode.intValue() != mode) {
      String errorMessage = signInModeToString(this.signInMode.intValue());
      String newSignInModeString = signInModeToString(mode);
      StringBuilder builder = new StringBuilder(70 + errorMessage.length() + String.valueOf(newSignInModeString).length());
      builder.append("Cannot use sign-in mode: ").append(newSignInModeString).append(". Mode was already set to ").append(errorMessage);
      throw new IllegalStateException(builder.toString());
    }
    if (this.activeImpl != null) {
      return;
    }
    boolean hasSignInApi = false;
    boolean hasOptionalSignInApi = false;
    for (Api.ApiOptions option : (Collection<Api.ApiOptions>) this.apiClientsByKey.values()) {
      hasSignInApi |= option.requiresSignIn();
      hasOptionalSignInApi |= option.providesSignIn();
    }
    switch (this.signInMode.intValue()) {
    case 2:
      if (hasSignInApi) {
        this.activeImpl = CompositeGoogleApiClient.createComposite(this.context, this, this.lock, this.looper, this.apiAvailability, this.apiClientsByKey, this.clientSettings, this.clientOptions, this.clientBuilder, this.clientList);

        return;
      }
      break;
    case 1:
      if (!hasSignInApi) {
        throw new IllegalStateException("SIGN_IN_MODE_REQUIRED cannot be used on a GoogleApiClient that does not contain any authenticated APIs. Use connect() instead.");
      }

      if (hasOptionalSignInApi) {
        throw new IllegalStateException("Cannot use SIGN_IN_MODE_REQUIRED with GOOGLE_SIGN_IN_API. Use connect(SIGN_IN_MODE_OPTIONAL) instead.");
      }
    }

    this.activeImpl = new ClientConnectionManager(this.context, this, this.lock, this.looper, this.apiAvailability, this.apiClientsByKey, this.clientSettings, this.clientOptions, this.clientBuilder, this.clientList, this);
  }

  /**
   * Throws when no controller has been built, after resetting callbackManager.
   */
  public final void finishConnect()
  {
    this.callbackManager.clear();
    ((ConnectionController)Preconditions.checkNotNull(this.activeImpl)).connect();
  }

  /**
   * Queued calls go through execute before listeners hear of the connection, so they run ahead of
   * any call made from a callback.
   */
  @Override
  public final void onConnected(Bundle bundle) {
    while (!this.workQueue.isEmpty()) {
      execute((com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl)this.workQueue.remove());
    }
    this.callbackManager.notifyConnected(bundle);
  }

  /**
   * Only a first cause-1 suspension that is not a loss starts resuming: off the package side it
   * listens for package updates, ignoring a SecurityException and leaving the listener null, then
   * posts message 1 after resumeTimeout and message 2 after retryDelay. Every suspension then
   * forces failure on unconsumed calls and tells listeners, and cause 2 reconnects at once.
   */
  @Override
  public final void onConnectionSuspended(int cause, boolean lost)
  {
    if ((cause == 1) &&
      (!lost) &&
      (!this.resuming)) {
      this.resuming = true;
      if ((this.serviceBinder == null) &&
        (!ClientEnvironment.isPackageSide())) {
        try {
          this.serviceBinder = this.apiAvailability.registerPackageListener(this.context.getApplicationContext(), new PackageUpdateListener(this));
        }
        catch (SecurityException ignored) {
        }
      }
      this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.resumeTimeout);

      this.handler.sendMessageDelayed(this.handler.obtainMessage(2), this.retryDelay);
    }

    // Loops over an array copy rather than the set itself.
    BasePendingResult[] results = (BasePendingResult[])this.unconsumedCalls.calls.toArray(new BasePendingResult[0]);
    int i = 0; int j = results.length;
    for (; i < j; i++) {
      BasePendingResult result = results[i];
      result.forceFailureUnlessReady(UnconsumedCalls.FAILURE_STATUS);
    }

    this.callbackManager.notifySuspended(cause);
    this.callbackManager.dispatchPending();

    if (cause == 2)
      finishConnect();
  }

  /**
   * Auto-managed clients must already have a mode; others compute one with optional sign-in
   * disallowed, giving 1 or 3, and a preset mode 2 is refused unless auto-managed. The mode is
   * then checked to be 1, 2 or 3, applied through setSignInMode, and finishConnect starts the
   * controller.
   */
  @Override
  public final void connect2()
  {
    this.lock.lock();
    try {
      int i;
      if (this.autoManageId >= 0) {
        Preconditions.checkState(this.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
      }
      else if (this.signInMode == null) {
        this.signInMode = Integer.valueOf(computeSignInMode(this.apiClientsByKey.values(), false));
      } else if (((Integer)this.signInMode).intValue() == 2)
      {
        throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
      }

      i = ((Integer)Preconditions.checkNotNull(this.signInMode)).intValue();
      this.lock.lock();
      try {
        boolean valid;
        switch (i) {
        case 2:
        case 1:
        case 3:
          valid = true;
          break;
        default:
          valid = false;
        }

        StringBuilder builder = new StringBuilder(33);
        builder.append("Illegal sign-in mode: ").append(i);
        Preconditions.checkArgument(valid, builder.toString());
        setSignInMode(i);
        finishConnect();
      } finally {
        this.lock.unlock();
      }
    } finally {
      this.lock.unlock();
    }
  }

  /**
   * Passes null for the descriptor and arguments, which dump only forwards to activeImpl.
   */
  public final String dumpToString() {
    StringWriter stringWriter = new StringWriter();
    dump("", null, new PrintWriter(stringWriter), null);
    return stringWriter.toString();
  }

  @Override
  public final <C extends Api.ApiOptions> C getClient(Api.ApiKey<C> key)
  {
    // Throws when the key was not configured.
    Api.ApiOptions client = (Api.ApiOptions)this.apiClientsByKey.get(key);
    Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
    return (C) client;
  }

  @Override
  public final void addPendingTransform(PendingTransform transform)
  {
    this.lock.lock();
    try {
      if (this.pendingTransforms == null)
        this.pendingTransforms = new HashSet();
      this.pendingTransforms.add(transform);
    }
    finally
    {
      this.lock.unlock();
    }
  }

  /**
   * Cancels every queued call and clears unconsumed and lifecycle state; with no controller it
   * returns before stopResuming and dispatchPending.
   */
  @Override
  public final void disconnect() {
    this.lock.lock();
    try {
      this.unconsumedCalls.clear();
      if (this.activeImpl != null) {
        this.activeImpl.disconnect();
      }
      this.lifecycleHelper.clear();
      for (Object item : this.workQueue) {
        com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl call = (com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl)item;
        call.zan(null);
        call.cancel();
      }
      this.workQueue.clear();
      if (this.activeImpl == null)
        return;
      stopResuming();
      this.callbackManager.dispatchPending();
    }
    finally
    {
      this.lock.unlock();
    }
  }

  @Override
  public final void removePendingTransform(
    PendingTransform transform)
  {
    this.lock.lock();
    try {
      // Both misuse cases only log and skip the retry.
      if (this.pendingTransforms == null)
        Log.wtf("GoogleApiClientImpl", "Attempted to remove pending transform when no transforms are registered.", new Exception());
      else if (!this.pendingTransforms.remove(transform))
        Log.wtf("GoogleApiClientImpl", "Failed to remove pending transform - this may lead to memory leaks!", new Exception());
      else {
        // Retry only once no pending transforms remain.
        this.lock.lock();
        boolean hasPending;
        try {
          hasPending = this.pendingTransforms != null && !this.pendingTransforms.isEmpty();
        } finally {
          this.lock.unlock();
        }
        if (hasPending) {
          return;
        }
        if (this.activeImpl != null) {
          this.activeImpl.onRetry();
        }
      }
    }
    finally
    {
      this.lock.unlock();
    }
  }

  /**
   * Codes 2, 1 and 3 map to their names; any other code gives UNKNOWN.
   */
  public static String signInModeToString(int mode)
  {
    switch (mode) {
    case 2:
      return "SIGN_IN_MODE_OPTIONAL";
    case 1:
      return "SIGN_IN_MODE_REQUIRED";
    case 3:
      return "SIGN_IN_MODE_NONE";
    }
    return "UNKNOWN";
  }

  @Override
  public final Context getContext()
  {
    return this.context;
  }

  @Override
  public final Looper getLooper()
  {
    return this.looper;
  }

  /**
   * False with no controller; otherwise the controller's canHandle answer.
   */
  @Override
  public final boolean isPending(Feature feature)
  {
    return (this.activeImpl != null) && (this.activeImpl.canHandle(feature));
  }

  /**
   * Does nothing until a controller exists.
   */
  @Override
  public final void triggerReconnect()
  {
    if (this.activeImpl != null)
      this.activeImpl.reconnect();
  }

  /**
   * Registers only a failure listener with callbackManager.
   */
  @Override
  public final void addConnectionCallbacks(ApiClientBase.OnConnectionFailedListener listener)
  {
    this.callbackManager.registerFailedListener(listener);
  }

  /**
   * True only while a controller exists and reports connecting.
   */
  public final boolean isActive() {
    return (this.activeImpl != null) && (this.activeImpl.isConnecting());
  }

  @Override
  public final void removeConnectionCallbacks(ApiClientBase.OnConnectionFailedListener listener)
  {
    this.callbackManager.unregisterFailedListener(listener);
  }
}
