package exam.support;

/**
 * Decides whether and when a failed load is retried.
 */
public interface LoadErrorPolicy {
    /**
     * Returns the delay before the next retry, or -9223372036854775807 (unset) for no retry.
     */
    long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo);

    /** Returns how often a load of the data type is retried before the error is reported. */
    int getMinimumLoadableRetryCount(int dataType);

    /** Told when the load task with the id ends, whether it succeeded or not. */
    void onLoadTaskConcluded(long loadTaskId);
}
