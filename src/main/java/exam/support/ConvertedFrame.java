package exam.support;

/**
 * A frame after conversion, with its timing grouped.
 */
public class ConvertedFrame implements ConvertedResult {
    public final ConvertOptions options;
    public final float[] weights;
    public final Timing timing;
    public final int[] ids;
    public final float[] values;
    public final float ratio;
    public final boolean dirty;

    public ConvertedFrame(ConvertOptions options, float[] weights, Timing timing, int[] ids, float[] values,
            float ratio, boolean dirty) {
        this.options = options;
        this.weights = weights;
        this.timing = timing;
        this.ids = ids;
        this.values = values;
        this.ratio = ratio;
        this.dirty = dirty;
    }

    /** When the frame was taken, how long it lasts and the index of its label. */
    public static class Timing {
        public final long timestamp;
        public final long duration;
        public final int labelIndex;

        public Timing(long timestamp, long duration, int labelIndex) {
            this.timestamp = timestamp;
            this.duration = duration;
            this.labelIndex = labelIndex;
        }
    }
}
