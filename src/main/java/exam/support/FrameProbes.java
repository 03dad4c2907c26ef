package exam.support;

/**
 * Hooks called around suspension points; each only checks that its argument is non-null.
 */
public final class FrameProbes {
    public static final <T> Resumable<T> intercepted(Resumable<? super T> continuation) {
        NullChecks.checkParameterNotNull(continuation, "completion");
        // Unchecked cast: only nullness is verified, so the caller must ensure the type fits.
        return (Resumable<T>)continuation;
    }

    /**
     * Throws on a null frame and otherwise does nothing.
     */
    public static final void validateFrame(Resumable<?> $this$validateFrame) {
        NullChecks.checkParameterNotNull($this$validateFrame, "frame");
    }

    public static final void requireFrame(Resumable<?> $this$requireFrame) {
        NullChecks.checkParameterNotNull($this$requireFrame, "frame");
    }
}
