/*
 * Listener state for a ClientConnectionManager that is disconnected. onStart disconnects every
 * service client and empties the pending calls. The sign-in, save and progress callbacks do
 * nothing, isReady is always true, and any new call throws IllegalStateException.
 */
package exam.support;

import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;

public final class DisconnectedState implements ServiceListener {
  public final ClientConnectionManager client;

  public DisconnectedState(final ClientConnectionManager client) {
    this.client = client;
  }

  @Override
  public final void onStart() {
    for (final Api.ApiOptions client : (Collection<Api.ApiOptions>) this.client.serviceClients.values()) {
      client.disconnect();
    }

    // The pending calls are replaced with the shared immutable empty set rather than cleared in
    // place.
    this.client.stateHolder.pendingCalls = Collections.emptySet();
  }

  @Override
  public final void onSignInFailed(final Callback2 callback, final Api api, final boolean autoResolve) {}

  @Override
  public final void onSaveInstanceState(final Bundle bundle) {}

  @Override
  public final void onProgress(final int state) {}

  @Override
  public final boolean isReady() {
    return true;
  }

  /**
   * The client is disconnected so this request will not be executed.
   */
  @Override
  public final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl addListener(
      final com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl listener) {
    throw new IllegalStateException("GoogleApiClient is not connected yet.");
  }

  @Override
  public final void disconnect() {
    // Disconnecting from this state hands control back to the manager's startDisconnecting.
    this.client.startDisconnecting();
  }
}
