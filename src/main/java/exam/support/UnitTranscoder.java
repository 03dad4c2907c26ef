package exam.support;

/**
 * A transcoder that returns its input unchanged.
 */
public class UnitTranscoder<Z> implements Transcoder<Z, Z> {
    public static final UnitTranscoder<?> UNIT_TRANSCODER = new UnitTranscoder<Object>();

    @SuppressWarnings("unchecked")
    public static <Z> Transcoder<Z, Z> get() {
        return (Transcoder<Z, Z>) UNIT_TRANSCODER;
    }
}
