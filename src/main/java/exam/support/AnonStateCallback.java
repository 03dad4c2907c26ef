/*
 * Every callback runs its CompositeGoogleApiClient helpers on the owner while holding the lock
 * that getLock returns, and unlocks in a finally block so a helper that throws still releases it.
 */
package exam.support;

import android.os.Bundle;

/**
 * Forwards the other manager's connection callbacks to the composite client, under its lock: a
 * connection keeps the hint bundle and sets the auth result, a failure sets it too.
 */
public final class AnonStateCallback implements ApiClientInterface {
    public final CompositeGoogleApiClient owner;

    public AnonStateCallback(CompositeGoogleApiClient owner, ConstructorMarker marker) {
        this.owner = owner;
    }

    @Override
    public void onConnected(Bundle bundle) {
        CompositeGoogleApiClient.getLock(owner).lock();
        try {
            // The bundle and the outcome are both recorded before resolveResults runs, so it sees
            // them together.
            CompositeGoogleApiClient.mergeBundle(owner, bundle);
            CompositeGoogleApiClient.setAuthResult(owner, ConnectionOutcome.SUCCESS);
            CompositeGoogleApiClient.resolveResults(owner);
        } finally {
            CompositeGoogleApiClient.getLock(owner).unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int cause, boolean lost) {
        CompositeGoogleApiClient.getLock(owner).lock();
        try {
            // A suspension goes to the owner's failure handler with the cause and lost flag;
            // unlike the other two callbacks it sets no auth result and does not call
            // resolveResults.
            CompositeGoogleApiClient.onConnectionFailed(owner, cause, lost);
        } finally {
            CompositeGoogleApiClient.getLock(owner).unlock();
        }
    }

    @Override
    public void dispatchFailure(ConnectionOutcome result) {
        CompositeGoogleApiClient.getLock(owner).lock();
        try {
            CompositeGoogleApiClient.setAuthResult(owner, result);
            CompositeGoogleApiClient.resolveResults(owner);
        } finally {
            CompositeGoogleApiClient.getLock(owner).unlock();
        }
    }
}
