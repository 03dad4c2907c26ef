package exam.support;

import android.os.Bundle;

/**
 * The connection of one API client; it reports to its {@link Callbacks}.
 */
public class ApiConnection {

    /** Told when the connection is made, with its hint bundle, or suspended, with a cause code. */
    public interface Callbacks {
        void onConnected(Bundle hint);

        void onConnectionSuspended(int cause);
    }
}
