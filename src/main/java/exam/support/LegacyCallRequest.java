/*
 * Wraps one pending-result API call so it can wait in a request queue. run hands the client to the
 * call, and fail or a dead remote object settles the call's result with a failure status.
 */
package exam.support;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import android.os.DeadObjectException;

/**
 * Runs a pending-result call on the client; a dead service or a failure fails its result.
 */
public final class LegacyCallRequest implements QueuedRequest.Request {
    public final int type;
    public final BaseImplementation.ApiMethodImpl call;

    public LegacyCallRequest(int type, BaseImplementation.ApiMethodImpl call) {
        this.type = type;
        this.call = call;
    }

    @Override
    public void run(Api.Client client) {
        try {
            call.run(client);
        } catch (DeadObjectException e) {
            // A DeadObjectException from the call does not leave run; it becomes a failed result
            // with code 8 and the exception's message, so the pending result is still settled.
            call.setFailedResult(new Status(8, e.getLocalizedMessage()));
        }
    }

    @Override
    public void fail(Status status) {
        call.setFailedResult(status);
    }
}
