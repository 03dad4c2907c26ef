package exam.support;

/**
 * Maps positions in a stream to times.
 */
public interface SeekMap {
    /** The duration in microseconds, or -9223372036854775807 when unknown. */
    long getDurationUs();

    /** The time in microseconds at the byte position. */
    long getTimeUs(long position);

    /** A seek map of a stream that cannot be seeked: every position is at time 0. */
    class Unseekable implements SeekMap {
        public final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public long getTimeUs(long position) {
            return 0;
        }
    }
}
