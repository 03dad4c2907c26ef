/*
 * Forwards connection callbacks into the owning CompositeGoogleApiClient, always holding the
 * owner's lock. Success and failure store an outcome, then call resolveResults. A suspension flips
 * a pending-reconnect flag, so a repeated suspension becomes a connection failure.
 */
package exam.support;

import android.os.Bundle;

public final class LockedStateCallback implements ApiClientInterface {
  public final CompositeGoogleApiClient owner;

  @Override
  public void onConnected(Bundle bundle) {
    CompositeGoogleApiClient.getLock(owner).lock();
    try {
      CompositeGoogleApiClient.setAnonResult(owner, ConnectionOutcome.SUCCESS);
      CompositeGoogleApiClient.resolveResults(owner);
    } finally {
      CompositeGoogleApiClient.getLock(owner).unlock();
    }
  }

  @Override
  public void onConnectionSuspended(int cause, boolean fromReconnectThread) {
    CompositeGoogleApiClient.getLock(this.owner).lock();
    try {
      CompositeGoogleApiClient owner = this.owner;
      // The first suspension sets the flag and passes the cause on to the client. A second
      // suspension, while the flag is still set, clears it and reports a failure instead.
      if (CompositeGoogleApiClient.isPendingReconnect(owner)) {
        CompositeGoogleApiClient.setPendingReconnect(owner, false);
        CompositeGoogleApiClient.onConnectionFailed(this.owner, cause, fromReconnectThread);
      } else {
        CompositeGoogleApiClient.setPendingReconnect(owner, true);
        CompositeGoogleApiClient.getAnonClient(this.owner).onConnectionSuspended(cause);
      }
    } finally {
      CompositeGoogleApiClient.getLock(this.owner).unlock();
    }
  }

  @Override
  public void dispatchFailure(ConnectionOutcome result){
    CompositeGoogleApiClient.getLock(owner).lock();
    try {
      CompositeGoogleApiClient.setAnonResult(owner, result);
      CompositeGoogleApiClient.resolveResults(owner);
    } finally {
      CompositeGoogleApiClient.getLock(owner).unlock();
    }
  }

  /**
   * The marker argument is ignored; only the owner is kept.
   */
  public LockedStateCallback(CompositeGoogleApiClient itemToInclude, ConstructorMarker lockedConsumers) {
    super();
    this.owner = itemToInclude;
  }

}
