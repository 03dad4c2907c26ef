package exam.support;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

/**
 * A request waiting for its API's connection, with the generation it was queued in.
 */
public final class QueuedRequest {
    public final Request request;
    public final int generation;
    public final ApiInstance api;

    public QueuedRequest(Request request, int generation, ApiInstance api) {
        this.request = request;
        this.generation = generation;
        this.api = api;
    }

    /** A call run on a connected client, or failed with a status. */
    public interface Request {
        void run(Api.Client client);

        void fail(Status status);
    }
}
