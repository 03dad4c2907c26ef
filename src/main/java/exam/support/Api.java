package exam.support;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * Describes one API a client can use: its name, the builder of its client and the key under which
 * that client is kept.
 */
public final class Api {

    public final String name;
    public final ClientBuilder clientBuilder;
    public final ApiKey clientKey;

    public Api(String name, ClientBuilder clientBuilder, ApiKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public final String getName() {
        return name;
    }

    public final ApiKey getClientKey() {
        return clientKey;
    }

    /** Any client of an API, the Play Services {@code Api.AnyClient}. */
    public interface ApiOptionsBase extends com.google.android.gms.common.api.Api.AnyClient {
    }

    /** A client connected to a service: it can be disconnected and may take part in sign-in. */
    public interface ApiOptions extends ApiOptionsBase {
        void disconnect();

        Intent getSignInIntent();

        boolean providesSignIn();

        boolean requiresSignIn();

        /** Prints the client's state, each line after {@code prefix}; prints nothing unless overridden. */
        default void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {
        }
    }

    /** Extra values an API takes when its client is built. */
    public interface ApiExtras {

        /** Extras that compare by value. */
        interface ApiExtrasListener {
        }

        /** Options handed to a client builder. */
        interface ClientOptions extends ApiExtras {
        }
    }

    /** The key under which a client of type C is kept. */
    public static final class ApiKey<C extends ApiOptions> {
    }

    /** Builds the client of an API. */
    public abstract static class ClientBuilder {
        public abstract ApiOptions buildClient(Context context, Looper looper, ClientSettings settings,
                Object options, ApiClientBase.ConnectionCallbacks callbacks,
                ApiClientBase.OnConnectionFailedListener failedListener);
    }
}
