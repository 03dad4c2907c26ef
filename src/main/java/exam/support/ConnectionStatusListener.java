package exam.support;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

/**
 * Told of the connection status of each API it asks about, with the endpoint package when
 * connected.
 */
public interface ConnectionStatusListener {
    Set<ApiIdentifier> getApiIdentifiers();

    void onStatus(ApiIdentifier id, ConnectionResult result, String endpointPackageName);
}
