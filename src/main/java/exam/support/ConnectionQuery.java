package exam.support;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks whether the connection of an API is up; the answer completes its task.
 */
public final class ConnectionQuery {
    public final ApiIdentifier apiIdentifier;
    public final TaskCompletionSource<Boolean> resultSource = new TaskCompletionSource<>();

    public ConnectionQuery(ApiIdentifier apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }

    public final ApiIdentifier getApiIdentifier() {
        return apiIdentifier;
    }

    public final TaskCompletionSource<Boolean> getResultSource() {
        return resultSource;
    }
}
