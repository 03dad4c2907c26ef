package exam.support;

import android.os.Bundle;

/**
 * Told that a connection was made, suspended or failed.
 */
public interface ApiClientInterface {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean lost);

    /** Told that the connection failed; does nothing unless overridden. */
    default void onConnectionFailed(Callback2 result) {
    }

    /** The same report by its other name. */
    default void dispatchFailure(ConnectionOutcome result) {
        onConnectionFailed(result);
    }
}
