/*
 * Adapts a TaskCall to a queued request. run passes the client and the completion source to the
 * call, while fail turns a status into an exception through the mapper. Both paths complete the
 * task only through trySetException, so whichever outcome arrives first wins.
 */
package exam.support;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs a task call on the client; an exception it throws, or a failure, fails the task.
 */
public final class TaskCallRequest implements QueuedRequest.Request {
    public final int methodKey;
    public final TaskCall call;
    public final TaskCompletionSource source;
    public final ExceptionMapper exceptionMapper;

    public TaskCallRequest(int methodKey, TaskCall call, TaskCompletionSource source, ExceptionMapper exceptionMapper) {
        this.methodKey = methodKey;
        this.call = call;
        this.source = source;
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public void run(Api.Client client) {
        try {
            call.execute(client, source);
        } catch (Exception e) {
            source.trySetException(e);
        }
    }

    @Override
    public void fail(Status status) {
        source.trySetException(exceptionMapper.getException(status));
    }
}
