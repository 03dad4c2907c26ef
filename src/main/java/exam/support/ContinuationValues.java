package exam.support;

/**
 * Resumes continuations with a value.
 */
public final class ContinuationValues {
    private ContinuationValues() {
    }

    /** Resumes {@code continuation} with {@code value}; returns {@link VoidResult#INSTANCE}. */
    public static <E> Object resume(Continuation2<? super E> continuation, E value) {
        continuation.resumeWith(value);
        return VoidResult.INSTANCE;
    }
}
