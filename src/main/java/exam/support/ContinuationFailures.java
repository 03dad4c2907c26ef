/*
 * Wraps an exception in a FailedOutcome, so resumeWith receives it as a failure.
 */
package exam.support;

/**
 * Resumes continuations with a failure.
 */
public final class ContinuationFailures {
    private ContinuationFailures() {
    }

    public static void resumeWithException(CancellableSource<?> continuation, Throwable exception) {
        continuation.resumeWith(new FailedOutcome(exception));
    }
}
