package exam.support;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Polls the platform timestamp of an audio track: every 10 ms until one arrives, every 10 s once
 * one is accepted, every 500 ms after one was rejected for drift.
 */
public final class AudioTimestampTracker {
    public static final long FAST_POLL_INTERVAL_US = 10_000;
    public static final long SLOW_POLL_INTERVAL_US = 10_000_000;
    public static final long ERROR_POLL_INTERVAL_US = 500_000;

    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();
    public long pollIntervalUs;
    public long lastPollUs;
    public boolean timestampValid;
    public long rawFramePosition;
    public long lastRawFramePosition;
    public long wrapCount;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        reset();
    }

    /**
     * Polls the track when the interval has passed; returns whether a new timestamp was read.
     */
    public boolean maybeUpdate(long systemTimeUs) {
        if (systemTimeUs - lastPollUs < pollIntervalUs) {
            return false;
        }
        lastPollUs = systemTimeUs;
        boolean updated = audioTrack.getTimestamp(audioTimestamp);
        if (updated) {
            // The platform position is 32 bits wide and wraps; count the wraps.
            long rawPosition = audioTimestamp.framePosition & 0xFFFFFFFFL;
            if (lastRawFramePosition > rawPosition) {
                wrapCount++;
            }
            lastRawFramePosition = rawPosition;
            rawFramePosition = rawPosition + (wrapCount << 32);
            timestampValid = true;
        }
        return updated;
    }

    /** Accepts the last timestamp; polling slows down. */
    public void accept() {
        pollIntervalUs = SLOW_POLL_INTERVAL_US;
    }

    /** Rejects the last timestamp after it drifted; it no longer counts until the next one. */
    public void resetDrift() {
        timestampValid = false;
        pollIntervalUs = ERROR_POLL_INTERVAL_US;
    }

    public boolean hasTimestamp() {
        return timestampValid;
    }

    /** The system time of the last timestamp, in microseconds. */
    public long getSystemTimeUs() {
        return audioTimestamp.nanoTime / 1000;
    }

    /** The frame position of the last timestamp, wraps included. */
    public long getPositionFrames() {
        return rawFramePosition;
    }

    public void reset() {
        pollIntervalUs = FAST_POLL_INTERVAL_US;
        lastPollUs = 0;
        timestampValid = false;
        rawFramePosition = 0;
        lastRawFramePosition = 0;
        wrapCount = 0;
    }
}
