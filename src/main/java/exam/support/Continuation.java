package exam.support;

/**
 * The rest of a computation after a suspension point, to be resumed with the result: the value,
 * or a {@link FailedOutcome} holding the failure.
 */
public interface Continuation<T> {
    ContextBase getContext();

    void resumeWith(Object result);
}
