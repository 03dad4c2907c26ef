package exam.support;

/**
 * Estimates a fixed frame rate from frame times: synced once 15 frame durations in a row match
 * within 1 ms.
 */
public final class FrameRateEstimator {
    public static final int MATCHES_FOR_SYNC = 15;
    public static final long MAX_MATCH_DIFFERENCE_NS = 1_000_000;

    public long lastFrameNs;
    public long frameCount;
    public long recentDurationNs = -1;
    public int consecutiveMatches;
    public long matchingDurationSumNs;
    public long matchingFrameCount;

    public void onNextFrame(long frameTimeNs) {
        if (frameCount > 0) {
            long durationNs = frameTimeNs - lastFrameNs;
            if (recentDurationNs != -1 && Math.abs(durationNs - recentDurationNs) <= MAX_MATCH_DIFFERENCE_NS) {
                consecutiveMatches++;
                matchingDurationSumNs += durationNs;
                matchingFrameCount++;
            } else {
                consecutiveMatches = 0;
                matchingDurationSumNs = durationNs;
                matchingFrameCount = 1;
            }
            recentDurationNs = durationNs;
        }
        lastFrameNs = frameTimeNs;
        frameCount++;
    }

    public boolean isSynced() {
        return consecutiveMatches >= MATCHES_FOR_SYNC;
    }

    public long getFrameCount() {
        return frameCount;
    }

    /** Sum of the matching frame durations. */
    public long getDurationNs() {
        return matchingDurationSumNs;
    }

    /** Mean of the matching frame durations, or -9223372036854775807 before any. */
    public long getEstimatedFrameTimeNs() {
        return matchingFrameCount == 0 ? -9223372036854775807L : matchingDurationSumNs / matchingFrameCount;
    }

    /** Frames per second, or -1 when not synced. */
    public float getFrameRate() {
        return isSynced() ? (float) (1e9 / getEstimatedFrameTimeNs()) : -1f;
    }

    public void reset() {
        frameCount = 0;
        recentDurationNs = -1;
        consecutiveMatches = 0;
        matchingDurationSumNs = 0;
        matchingFrameCount = 0;
    }
}
