package exam.support;

import android.os.Bundle;

/**
 * Told by its service clients that they connected, were suspended or failed.
 */
public interface ConnectionResultListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onResult(Callback2 result, Api api, boolean clientCall);
}
