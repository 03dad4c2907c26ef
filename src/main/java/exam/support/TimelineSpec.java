package exam.support;

/**
 * The layout of a looping timeline.
 */
public final class TimelineSpec {
    private TimelineSpec() {
    }

    /** Where the data starts and how many bytes a frame takes. */
    public static final class Params {
        public final int startOffset;
        public final int bytesPerFrame;

        public Params(int startOffset, int bytesPerFrame) {
            this.startOffset = startOffset;
            this.bytesPerFrame = bytesPerFrame;
        }
    }
}
