package exam.support;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call for the listener of a key: its task completes with true when the connection runs it.
 */
public final class KeyedCallRequest implements QueuedRequest.Request {
    public final ListenerRegistry.Key key;
    public final TaskCompletionSource source;

    public KeyedCallRequest(ListenerRegistry.Key key, TaskCompletionSource source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public void run(Api.Client client) {
        source.trySetResult(Boolean.TRUE);
    }

    @Override
    public void fail(Status status) {
        source.trySetException(new ApiException(status));
    }
}
