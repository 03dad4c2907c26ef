package exam.support;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helpers of the media classes: platform version, time conversions and small checks.
 */
public final class StreamUtil {
    /** The platform's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    /** An unset time. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private StreamUtil() {
    }

    /** Returns the stream, or throws IllegalStateException when it was not opened. */
    public static InputStream requireStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalStateException("stream not open");
        }
        return stream;
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static Integer requireNonNullInteger(Integer value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Microseconds to milliseconds; an unset time stays unset. */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    /** The media time that passes in the given playout time at the speed. */
    public static long scaleUsBySpeed(long playoutDurationUs, float speed) {
        return speed == 1f ? playoutDurationUs : Math.round((double) playoutDurationUs * speed);
    }

    /** The playout time that the given media time takes at the speed. */
    public static long adjustDurationForSpeed(long mediaDurationUs, float speed) {
        return speed == 1f ? mediaDurationUs : Math.round((double) mediaDurationUs / speed);
    }

    /**
     * Whether the encoding is passed through undecoded: every encoding but PCM (2, 3, 4,
     * 0x20000000, 0x30000000, 0x10000000, 0x50000000).
     */
    public static boolean isEncodingPassthrough(int encoding) {
        switch (encoding) {
            case 2:
            case 3:
            case 4:
            case 0x10000000:
            case 0x20000000:
            case 0x30000000:
            case 0x50000000:
            case 0:
            case -1:
                return false;
            default:
                return true;
        }
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Splits at each match of the regex, keeping trailing empty parts. */
    public static String[] split(String value, String regex) {
        return value.split(regex, -1);
    }

    /** The UTF-8 bytes of the text. */
    public static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** Closes the object if it can be closed, ignoring a failure. */
    public static void closeQuietly(Object resource) {
        if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    public static Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** The current thread's looper, or the main looper on a thread without one. */
    public static Looper defaultLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
