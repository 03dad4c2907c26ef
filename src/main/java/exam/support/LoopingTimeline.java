/*
 * Constant-bitrate seek map built from a spec's start offset and bytes per frame; it reports a
 * duration of -1 and maps positions through timeUsAt.
 */
package exam.support;

public final class LoopingTimeline extends ConstantBitrateSeekMap implements SeekMap {
    public LoopingTimeline(long timelineLength, long totalSize, TimelineSpec.Params params, boolean seekMode) {
        super(timelineLength, totalSize, params.startOffset, params.bytesPerFrame, seekMode);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }

    @Override
    public long getTimeUs(long position) {
        return timeUsAt(position);
    }
}
