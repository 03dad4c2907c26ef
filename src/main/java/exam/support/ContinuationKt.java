package exam.support;

/**
 * Checks made on a continuation at a suspension point.
 */
public final class ContinuationKt {
    private ContinuationKt() {
    }

    /** Throws NullPointerException when the suspended frame is null. */
    public static void requireFrame(Continuation<?> frame) {
        NullChecks.checkParameterNotNull(frame, "frame");
    }
}
