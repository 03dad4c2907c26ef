package exam.support;

import android.os.Looper;

import com.google.android.gms.common.api.Api;

/**
 * One API as a client app uses it: its identifier, and the client it builds for a connection.
 */
public abstract class ApiInstance {
    public final ApiIdentifier apiKey;

    public ApiInstance(ApiIdentifier apiKey) {
        this.apiKey = apiKey;
    }

    public final ApiIdentifier getApiKey() {
        return apiKey;
    }

    /** Builds the client that the connection connects; it runs on the looper. */
    public abstract Api.Client buildClient(Looper looper, ApiConnection connection);
}
