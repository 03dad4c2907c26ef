package exam.support;

import android.os.Bundle;

/**
 * Receives a service client's start, sign-in failure, saved-state and progress events.
 */
public interface ServiceListener {

    void onStart();

    void onSignInFailed(Callback2 callback, Api service, boolean promptUser);

    void onSaveInstanceState(Bundle bundle);

    boolean isReady();

    com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl addListener(com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl method);

    void disconnect();

    void onProgress(int i);

    /** Enters this state: the connection manager's name for {@link #onStart}. */
    default void begin() {
        onStart();
    }

    /**
     * Asked to go on connecting: from {@link DisconnectedState} that is the step it names
     * {@link #disconnect} (it starts connecting); states already connecting or connected ignore it.
     */
    default void resume() {
        disconnect();
    }
}
