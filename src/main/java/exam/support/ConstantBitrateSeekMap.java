package exam.support;

/**
 * Seek map of a stream with a constant bitrate: time grows linearly with the byte position after
 * the first frame. Without a known input length the duration is unknown.
 */
public class ConstantBitrateSeekMap implements SeekMap {
    public final long inputLength;
    public final long firstFramePosition;
    public final int bitrate;
    public final int frameSize;
    public final boolean allowSeeksIfLengthUnknown;
    public final long durationUs;

    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, int bitrate, int frameSize,
            boolean allowSeeksIfLengthUnknown) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        this.bitrate = bitrate;
        this.frameSize = frameSize;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        this.durationUs = inputLength == -1 ? -9223372036854775807L : timeUsAt(inputLength);
    }

    /** The time in microseconds at the byte position; 8 bits a byte at the bitrate. */
    public long timeUsAt(long position) {
        return Math.max(0, position - firstFramePosition) * 8 * 1_000_000L / bitrate;
    }

    public long getTimeUsAtPosition(long position) {
        return timeUsAt(position);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        return timeUsAt(position);
    }
}
