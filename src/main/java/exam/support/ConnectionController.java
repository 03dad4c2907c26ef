package exam.support;

import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Runs an API client's calls over its connection. The name stands for the controllers of
 * {@link ApiClientImpl}, {@link ClientConnectionManager} and {@link CompositeGoogleApiClient}, which
 * call the same steps by different names: each step's default passes it on to its other name.
 */
public interface ConnectionController {
    BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl request);

    default void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        dump2(prefix, fd, writer, args);
    }

    default void dump2(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        diagnose(prefix, fd, writer, args);
    }

    default void diagnose(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    default void connect() {
        resumeState();
    }

    default void resumeState() {
        reset();
    }

    default void reset() {
    }

    /** Drops the pending requests. */
    default void disconnect() {
        clearPending();
    }

    default void clearPending() {
    }

    default void onRetry() {
        resetClients();
    }

    default void resetClients() {
    }

    /** True when the call waiting for {@code feature} is taken on. */
    default boolean canHandle(Feature feature) {
        return addPendingCallback(feature);
    }

    default boolean addPendingCallback(Feature feature) {
        return false;
    }

    default boolean isConnecting() {
        return isConnected();
    }

    default boolean isConnected() {
        return false;
    }

    default void reconnect() {
        onRequestDone();
    }

    default void onRequestDone() {
    }
}
