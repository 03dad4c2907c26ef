/*
 * Tracks how far an AudioTrack has played, in frames and microseconds, and derives a smoothed
 * playback time from that. getCurrentPositionUs turns the unsigned 32-bit head position into a
 * 64-bit frame count by counting wraps. It holds the last value when the head reads zero during a
 * stall or a workaround pause, and extrapolates from wall time after pause. updateTimestamps feeds
 * a ring of position-minus-clock offsets, a timestamp tracker and a latency probe, and
 * getSmoothedPositionUs combines these, blending across switches between sources. initialize must
 * run before any method that reads the track, release clears it, and anomalies go to the
 * PositionListener.
 */
package exam.support;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioPositionTracker {
    /**
     * Five seconds in microseconds, reused as the limit for clock mismatch, position drift and
     * reported latency.
     */
    private static final long MAX_LATENCY_US = 5000000L;
    private static final long MIN_LATENCY_SAMPLE_INTERVAL_US = 500000L;
    /**
     * A head stuck at zero counts as stalled only once this many milliseconds have passed since
     * stallTimeMs was recorded.
     */
    private static final long MIN_STALL_TIME_MS = 200L;
    private static final int SAMPLE_DELTA_COUNT = 10;
    /**
     * Minimum spacing in microseconds between offset samples, so ten stored samples span at least
     * 270 ms.
     */
    private static final long SAMPLE_DELTA_INTERVAL_US = 30000L;
    public int bufferSizeBytes;
    /**
     * Frames added to every head reading under the workaround; it is set to the last position when
     * a paused track reads zero, so the count continues instead of restarting.
     */
    public long offsetAdjustment;
    public long maxPosition;
    public boolean hasStalled;
    public int sampleRateHz;
    public long lastLatencyCheckTime;
    public boolean isPassthrough;
    public long lastPlaybackPosition;
    public boolean needsTimestampWorkaround;
    public final PositionListener listener;
    public long stallTimeMs;
    public long pauseTimeUs;
    public long latencyUs;
    public long lastSmoothUpdateTime;
    public long lastSampleTime;
    public Method getLatencyMethod;
    public long bufferDurationUs;
    public long baseTime;
    public int frameSize;
    public long resetBaseTime;
    public float playbackSpeed;
    public boolean hasCorrectedStart;
    public boolean prevTimestampValid;
    /**
     * Ring of position-minus-clock offsets in microseconds, written at sampleWriteIndex; only the
     * first sampleCount slots hold data.
     */
    public final long[] sampleDeltas;
    public int sampleCount;
    public long anchorPosition;
    public long smoothedOffsetUs;
    public long smoothedPosition;
    /**
     * Times the 32-bit head position was seen to go backwards; it supplies the high 32 bits of the
     * returned frame count.
     */
    public long wrapCount;
    public int sampleWriteIndex;
    public AudioTrack audioTrack;
    public AudioTimestampTracker timestampTracker;

    public AudioPositionTracker(PositionListener listener) {
        this.listener = Assertions.checkNotNull(listener);
        // getLatency is looked up by reflection only from SDK 18 on; if it is absent the field
        // stays null and updateLatency does nothing.
        if (StreamUtil.sdkInt >= 18) {
            try {
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency",
                        (Class<?>[]) null);
            } catch (NoSuchMethodException ignored) {

            }
        }
        this.sampleDeltas = new long[10];
    }

    /**
     * True only below SDK 23 and only for encoding values 5 or 6; initialize also requires
     * tunneling before enabling it.
     */
    public static boolean requiresWorkaround(int encoding) {
        return StreamUtil.sdkInt < 23 &&
                (encoding == 5 || encoding == 6);
    }

    /**
     * Binds a track and clears wrap, stall, pause and latency state, but not the smoothing state
     * that reset clears. bufferDurationUs is computed only for passthrough, e.g. 19200 bytes of
     * 4-byte frames at 48000 Hz gives 4800 frames, or 100000 µs; otherwise it keeps the unset
     * sentinel checked throughout the class.
     */
    public void initialize(AudioTrack track, boolean tunneling, int encoding, int frameSize,
                           int bufferSize) {
        this.audioTrack = track;
        this.frameSize = frameSize;
        this.bufferSizeBytes = bufferSize;
        this.timestampTracker = new AudioTimestampTracker(track);
        this.sampleRateHz = track.getSampleRate();
        this.needsTimestampWorkaround = tunneling && requiresWorkaround(encoding);
        this.isPassthrough = StreamUtil.isEncodingPassthrough(encoding);
        this.bufferDurationUs = this.isPassthrough
                ? framesToDurationUs((long) (bufferSize / frameSize)) : -9223372036854775807L;
        this.lastPlaybackPosition = 0L;
        this.wrapCount = 0L;
        this.offsetAdjustment = 0L;
        this.hasStalled = false;
        this.pauseTimeUs = -9223372036854775807L;
        this.stallTimeMs = -9223372036854775807L;
        this.lastLatencyCheckTime = 0L;
        this.latencyUs = 0L;
        this.playbackSpeed = 1.0F;
    }

    /**
     * Clears smoothing state; if no pause is recorded it also resets the timestamp tracker and
     * returns true, otherwise false.
     */
    public boolean handleResume() {
        reset();
        if (this.pauseTimeUs == -9223372036854775807L) {
            Assertions.checkNotNull(this.timestampTracker).reset();
            return true;
        }
        return false;
    }

    /**
     * The timestamp tracker is reset because getSmoothedPositionUs extrapolates timestamps by
     * playbackSpeed; before initialize there is no tracker to reset.
     */
    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
        if (this.timestampTracker != null) {
            this.timestampTracker.reset();
        }
    }

    public boolean isPlaying() {
        // AudioTrack play states 1, 2 and 3 are stopped, paused and playing, the values compared
        // across this class.
        return Assertions.checkNotNull(this.audioTrack).getPlayState() == 3;
    }

    /**
     * Bytes written but not yet played are subtracted from the buffer size, e.g. a 4000-byte
     * buffer with 10000 bytes written, 2000 frames played and 4-byte frames leaves 4000 - (10000 -
     * 8000) = 2000.
     */
    public int getAvailableBufferSize(long writtenBytes) {
        return this.bufferSizeBytes -
                ((int) (writtenBytes - (getCurrentPositionUs() * (long) this.frameSize)));
    }

    /**
     * From now on getCurrentPositionUs extrapolates from this anchor using wall time, capped at
     * maxPosition frames.
     */
    public void pause(long maxPosition) {
        this.anchorPosition = getCurrentPositionUs();
        this.pauseTimeUs = SystemClock.elapsedRealtime() * 1000L;
        this.maxPosition = maxPosition;
    }

    public void stopTimestamps() {
        Assertions.checkNotNull(this.timestampTracker).reset();
    }

    /**
     * True when timeUs, compared as a frame count, is beyond the head, or when the workaround's
     * paused-at-zero condition holds.
     */
    public boolean isTimeAhead(long timeUs) {
        return timeUs > this.getCurrentPositionUs() || this.isStalledWhilePlaying();
    }

    /**
     * writeTimeUs is subtracted from a frame count, so the gap is treated as frames, converted to
     * duration, then passed through usToMs.
     */
    public long getDelayUntilUs(long writeTimeUs) {
        return StreamUtil.usToMs(
                this.framesToDurationUs(writeTimeUs - this.getCurrentPositionUs()));
    }

    /**
     * Needs a recorded stall start, some buffered data and at least 200 ms since the stall began.
     */
    public boolean isStalled(long bufferTimeUs) {
        return this.stallTimeMs != -9223372036854775807L && bufferTimeUs > 0L &&
                SystemClock.elapsedRealtime() - this.stallTimeMs >= MIN_STALL_TIME_MS;
    }

    /**
     * Under the workaround, a paused track clears hasStalled and a stopped track at position zero
     * is skipped, both returning false; otherwise the stall flag is refreshed and true is
     * returned.
     */
    public boolean checkUnderrun(long bufferTimeUs) {
        AudioTrack track = Assertions.checkNotNull(this.audioTrack);
        int playState = track.getPlayState();
        if (this.needsTimestampWorkaround) {
            if (playState == 2) {
                this.hasStalled = false;
                return false;
            }
            if (playState == 1 && this.getCurrentPositionUs() == 0L) {
                return false;
            }
        }

        boolean wasStalled = this.hasStalled;
        this.hasStalled = this.isTimeAhead(bufferTimeUs);
        // An underrun is reported only on the change from ahead to caught up, and never while
        // stopped.
        if (wasStalled && !this.hasStalled && playState != 1) {
            this.listener.onUnderrun(this.bufferSizeBytes,
                    StreamUtil.usToMs(this.bufferDurationUs));
        }

        return true;
    }

    /**
     * Returns a frame count, not microseconds; callers such as getCurrentTimeUs convert it.
     */
    public long getCurrentPositionUs() {
        AudioTrack track = Assertions.checkNotNull(this.audioTrack);

        // After pause, position is extrapolated, e.g. 0.5 s elapsed at 48000 Hz adds 24000 frames
        // to the anchor, but never beyond maxPosition.
        if (this.pauseTimeUs != -9223372036854775807L) {
            long elapsedUs = SystemClock.elapsedRealtime() * 1000L;
            long adjustedUs = (elapsedUs - this.pauseTimeUs) * (long) this.sampleRateHz / 1000000L;
            return Math.min(this.maxPosition, this.anchorPosition + adjustedUs);
        }

        int playState = track.getPlayState();
        if (playState == 1) {
            return 0L;
        }

        // The mask reads the int head position as unsigned, so a reading of -1 becomes 4294967295.
        long position = 4294967295L & (long) track.getPlaybackHeadPosition();
        if (this.needsTimestampWorkaround) {
            if (playState == 2 && position == 0L) {
                this.offsetAdjustment = this.lastPlaybackPosition;
            }
            position += this.offsetAdjustment;
        }

        // Up to SDK 29, a zero reading while playing after progress is treated as a stall. The
        // last position is returned before lastPlaybackPosition is overwritten, so the zero is not
        // later counted as a wrap. Any other reading clears the stall start.
        if (StreamUtil.sdkInt <= 29) {
            if (position == 0L && this.lastPlaybackPosition > 0L && playState == 3) {
                if (this.stallTimeMs == -9223372036854775807L) {
                    this.stallTimeMs = SystemClock.elapsedRealtime();
                }
                return this.lastPlaybackPosition;
            }
            this.stallTimeMs = -9223372036854775807L;
        }

        // A backward step is taken as a wrap, e.g. last 4294967000 then 100 gives wrapCount 1 and
        // returns 100 + 2^32.
        if (this.lastPlaybackPosition > position) {
            this.wrapCount++;
        }

        this.lastPlaybackPosition = position;

        return position + (this.wrapCount << 32);
    }

    public final boolean isStalledWhilePlaying() {
        return this.needsTimestampWorkaround
                && Assertions.checkNotNull(this.audioTrack).getPlayState() == 2
                && this.getCurrentPositionUs() == 0L;
    }

    public final long getCurrentTimeUs() {
        return this.framesToDurationUs(this.getCurrentPositionUs());
    }

    /**
     * Integer division truncates, e.g. 48000 frames at 48000 Hz gives 1000000 µs; sampleRateHz is
     * only set by initialize.
     */
    public final long framesToDurationUs(long frameCount) {
        return frameCount * 1000000L / (long) this.sampleRateHz;
    }

    /**
     * Does nothing at position zero; otherwise it samples at most every 30 ms and then runs drift
     * and latency checks.
     */
    public final void updateTimestamps() {
        long currentPositionUs = this.getCurrentTimeUs();
        if (currentPositionUs == 0L) {
            return;
        }
        long systemTimeUs = System.nanoTime() / 1000L;
        if (systemTimeUs - this.lastSmoothUpdateTime >= SAMPLE_DELTA_INTERVAL_US) {
            this.sampleDeltas[this.sampleWriteIndex] =
                    currentPositionUs - systemTimeUs;
            this.sampleWriteIndex = (this.sampleWriteIndex + 1) % SAMPLE_DELTA_COUNT;
            if (this.sampleCount < SAMPLE_DELTA_COUNT) {
                this.sampleCount++;
            }
            this.lastSmoothUpdateTime = systemTimeUs;
            this.smoothedOffsetUs = 0L;
            int i = 0;
            while (i < this.sampleCount) {
                // Each sample is divided before summing, so remainders are lost, e.g. samples 5
                // and 7 with count 2 give 2 + 3 = 5.
                this.smoothedOffsetUs += this.sampleDeltas[i] / (long) this.sampleCount;
                i++;
            }
        }

        // Drift and latency checks are skipped entirely under the workaround.
        if (!this.needsTimestampWorkaround) {
            this.maybeReportDrift(systemTimeUs, currentPositionUs);
            this.updateLatency(systemTimeUs);
        }
    }

    /**
     * Acts only when the tracker reports a fresh timestamp. A timestamp whose clock is over 5 s
     * from now is reported as a mismatch, and one whose position is over 5 s from audioTimeUs is
     * reported as drift. Both cases reset the tracker's drift, and only a timestamp passing both
     * checks is accepted.
     */
    public final void maybeReportDrift(long systemTimeUs, long audioTimeUs) {
        AudioTimestampTracker tracker =
                Assertions.checkNotNull(this.timestampTracker);

        if (!tracker.maybeUpdate(systemTimeUs)) {
            return;
        }

        long tsSystemTimeUs = tracker.getSystemTimeUs();
        long tsPositionFrames = tracker.getPositionFrames();

        if (Math.abs(tsSystemTimeUs - systemTimeUs) > MAX_LATENCY_US) {
            this.listener.onSystemTimeMismatch(tsPositionFrames, tsSystemTimeUs, systemTimeUs,
                    audioTimeUs);
            tracker.resetDrift();
            return;
        }

        long tsPositionUs = this.framesToDurationUs(tsPositionFrames);
        if (Math.abs(tsPositionUs - audioTimeUs) > MAX_LATENCY_US) {
            this.listener.onPositionDriftCorrected(tsPositionFrames, tsSystemTimeUs, systemTimeUs,
                    audioTimeUs);
            tracker.resetDrift();
        } else {
            tracker.accept();
        }
    }

    /**
     * Runs only for passthrough and at most every 0.5 s. Reported latency minus buffer duration,
     * e.g. 120 ms less 80000 µs, gives 40000 µs; negatives become zero and values over 5 s are
     * reported and zeroed.
     */
    public final void updateLatency(long systemTimeUs) {
        if (this.isPassthrough) {
            Method getLatencyMethod = this.getLatencyMethod;
            if (getLatencyMethod != null && systemTimeUs - this.lastLatencyCheckTime >=
                    MIN_LATENCY_SAMPLE_INTERVAL_US) {
                try {
                    AudioTrack track = Assertions.checkNotNull(this.audioTrack);
                    this.latencyUs = StreamUtil.requireNonNullInteger(
                            (Integer) getLatencyMethod.invoke(track)).intValue() * 1000L
                            - this.bufferDurationUs;
                    this.latencyUs = Math.max(this.latencyUs, 0L);
                    if (this.latencyUs > MAX_LATENCY_US) {
                        this.listener.onInvalidLatency(this.latencyUs);
                        this.latencyUs = 0L;
                    }
                } catch (Exception ignored) {
                    this.getLatencyMethod = null;
                }
                this.lastLatencyCheckTime = systemTimeUs;
            }
        }
    }

    /**
     * Refreshes samples only while playing. System.nanoTime divided by 1000 gives the current time
     * in microseconds.
     */
    public long getSmoothedPositionUs(boolean bufferEmpty) {
        AudioTrack track = Assertions.checkNotNull(this.audioTrack);
        if (track.getPlayState() == 3) {
            this.updateTimestamps();
        }

        long systemTimeMs = System.nanoTime();
        long systemTimeUs = systemTimeMs / 1000L;
        long positionUs;

        AudioTimestampTracker tracker =
                Assertions.checkNotNull(this.timestampTracker);
        boolean hasTimestamp = tracker.hasTimestamp();

        // With a timestamp, its frame position is advanced by the clock time since it was taken,
        // scaled by playback speed.
        if (hasTimestamp) {
            long tsPositionFrames = tracker.getPositionFrames();
            long tsSystemTimeUs = tracker.getSystemTimeUs();
            positionUs =
                    this.framesToDurationUs(tsPositionFrames) + StreamUtil.scaleUsBySpeed(
                            systemTimeUs - tsSystemTimeUs, this.playbackSpeed);
        } else {
            // Without samples the raw head time is used; otherwise the clock plus the averaged
            // offset. Latency is subtracted, floored at zero, unless bufferEmpty.
            if (this.sampleCount == 0) {
                positionUs = this.getCurrentTimeUs();
            } else {
                positionUs = systemTimeUs + this.smoothedOffsetUs;
            }
            if (!bufferEmpty) {
                positionUs = Math.max(0L, positionUs - this.latencyUs);
            }
        }

        // On a switch between timestamp and sample sources, the previous output and its time
        // become the blend baseline.
        if (this.prevTimestampValid != hasTimestamp) {
            this.resetBaseTime = this.lastSampleTime;
            this.baseTime = this.smoothedPosition;
        }

        long resetTimeMs = systemTimeUs - this.resetBaseTime;
        // For one second after a switch the result moves from the baseline extrapolation to the
        // new estimate, e.g. 250000 µs after it the weight is 250, giving (new*250 +
        // extrapolated*750)/1000.
        if (resetTimeMs < 1000000L) {
            long extrapolatedUs = this.baseTime + StreamUtil.scaleUsBySpeed(resetTimeMs,
                    this.playbackSpeed);
            long weightFactor = resetTimeMs * 1000L / 1000000L;
            positionUs =
                    (positionUs * weightFactor + extrapolatedUs * (1000L - weightFactor)) / 1000L;
        }

        // The first time output moves past the previous output since reset, the wall-clock start
        // is reported as now minus that gain in ms, adjusted for speed.
        if (!this.hasCorrectedStart && positionUs > this.smoothedPosition) {
            this.hasCorrectedStart = true;
            long positionDiffMs =
                    StreamUtil.adjustDurationForSpeed(
                            StreamUtil.usToMs(positionUs - this.smoothedPosition),
                            this.playbackSpeed);
            long correctedStartTimeMs = System.currentTimeMillis() - positionDiffMs;
            this.listener.onSystemTimeUpdated(correctedStartTimeMs);
        }

        // Saved so the next call can detect a source switch and blend from this output.
        this.lastSampleTime = systemTimeUs;
        this.smoothedPosition = positionUs;
        this.prevTimestampValid = hasTimestamp;

        return positionUs;
    }

    /**
     * Clears only the smoothing and start-correction state; wraps, stall, pause, latency and the
     * saved output survive.
     */
    public final void reset() {
        this.smoothedOffsetUs = 0L;
        this.sampleCount = 0;
        this.sampleWriteIndex = 0;
        this.lastSmoothUpdateTime = 0L;
        this.lastSampleTime = 0L;
        this.resetBaseTime = 0L;
        this.hasCorrectedStart = false;
    }

    /**
     * After this, initialize must run again before any method that reads the track or tracker.
     */
    public void release() {
        this.reset();
        this.audioTrack = null;
        this.timestampTracker = null;
    }

    /**
     * Receives the tracker's reports; each callback is invoked directly from the method that
     * detects the condition.
     */
    public interface PositionListener {
        void onInvalidLatency(long latencyUs);

        void onPositionDriftCorrected(long estimatedPositionFrames,
                                      long estimatedPositionSystemTimeUs, long systemTimeUs,
                                      long tsPositionUs);

        void onSystemTimeMismatch(long estimatedPositionFrames,
                                  long estimatedPositionSystemTimeUs, long systemTimeUs,
                                  long tsPositionUs);

        void onSystemTimeUpdated(long correctedSystemTime);

        void onUnderrun(int bufferSize, long bufferSizeMs);
    }
}
