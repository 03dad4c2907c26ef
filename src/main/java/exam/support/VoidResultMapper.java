package exam.support;

/**
 * Maps any result to null, for tasks that only tell completion.
 */
public final class VoidResultMapper<R extends ApiResult> implements PendingResults.ResultMapper<R, Void> {
    @Override
    public Void map(R result) {
        return null;
    }
}
