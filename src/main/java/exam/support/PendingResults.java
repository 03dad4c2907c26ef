package exam.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Helper class for converting {@link PendingResult} to {@link Task}.
 */
public class PendingResults {

    /**
     * Interface used by {@link PendingResults#toTask(PendingResult, ResultMapper)} for converting any
     * {@link ApiResult} to {@code T}.
     */
    public interface ResultMapper<R extends ApiResult, T> {
        T map(R result);
    }

    /**
     * This one executor is handed to every status listener that toTask creates.
     */
    public static final Sentinel callbackExecutor = new DirectExecutor();

    /**
     * The returned task completes only when the pending result reports its status, and the mapper
     * turns that result into the task value.
     */
    public static <R extends ApiResult, T> Task<T> toTask(
            PendingResult<R> pendingResult, ResultMapper<R, T> resultMapper) {
        Sentinel executor = callbackExecutor;
        TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
        pendingResult.addStatusListener(
                new TaskStatusListener(pendingResult, completionSource, resultMapper, executor));
        return completionSource.getTask();
    }

    /**
     * Same as toTask but with a VoidResultMapper, for callers that need only completion.
     */
    public static <R extends ApiResult> Task<Void> toVoidTask(PendingResult<R> pendingResult) {
        return toTask(pendingResult, new VoidResultMapper());
    }
}
