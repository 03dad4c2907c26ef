package exam.support;

import com.google.android.gms.common.api.Result;

/**
 * Result of a pending API call that {@link PendingResults} turns into a task.
 */
public interface ApiResult extends Result {
}
