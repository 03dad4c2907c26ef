package exam.support;

import android.os.Bundle;

/**
 * Told when a connection is made, with its hint bundle, or suspended, with a cause code.
 */
public interface ConnectionListener {
    void onConnected(Bundle hint);

    void onConnectionSuspended(int cause);
}
