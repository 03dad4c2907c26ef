package exam.support;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * Completes a task when its pending result reports its status: with the mapped result on success,
 * or with an ApiException carrying the status on failure.
 */
public final class TaskStatusListener implements PendingResult.StatusListener {
    public final PendingResult pendingResult;
    public final TaskCompletionSource completionSource;
    public final PendingResults.ResultMapper resultMapper;
    public final Sentinel executor;

    public TaskStatusListener(PendingResult pendingResult, TaskCompletionSource completionSource,
            PendingResults.ResultMapper resultMapper, Sentinel executor) {
        this.pendingResult = pendingResult;
        this.completionSource = completionSource;
        this.resultMapper = resultMapper;
        this.executor = executor;
    }

    @Override
    public void onComplete(final Status status) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (status.isSuccess()) {
                    // The status is in, so the result is ready and await does not block.
                    Result result = pendingResult.await(0L, TimeUnit.MILLISECONDS);
                    completionSource.setResult(resultMapper.map((ApiResult) result));
                } else {
                    completionSource.setException(new ApiException(status));
                }
            }
        });
    }
}
