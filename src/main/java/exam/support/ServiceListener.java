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
}
