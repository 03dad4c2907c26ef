/*
 * A static facade that forwards each call unchanged to DynamicArrays or StringParsers and adds no
 * logic of its own.
 */
package exam.support;

public final class StringUtilsKt {

    /**
     * Normalization comes from DynamicArrays, not from StringParsers.
     */
    public static final String normalizeString(String raw) {
        return DynamicArrays.normalizeString(raw);
    }

    public static final boolean parseBooleanOr(String raw, boolean fallback) {
        return StringParsers.parseBooleanOr(raw, fallback);
    }

    /**
     * The bounds and the fallback reach StringParsers in the same order they arrive here.
     */
    public static final int parseIntInRange(String raw, int min, int max, int fallback) {
        return StringParsers.parseIntInRange(raw, min, max, fallback);
    }

    public static final long parseLongInRange(String raw, long min, long max, long fallback) {
        return StringParsers.parseLongInRange(raw, min, max, fallback);
    }

    public static final String joinStrings(String left, String right) {
        return StringParsers.joinStrings(left, right);
    }

    public static final int defaultCapacity() {
        return DynamicArrays.defaultCapacity();
    }

    /**
     * Unlike parseIntInRange, this takes the fallback before min and max. The mask and marker
     * arguments pass through untouched, and their meaning lies with StringParsers.
     */
    public static int parseIntDefault(String raw, int fallback, int min, int max, int mask, Object marker) {
        return StringParsers.parseIntDefault(raw, fallback, min, max, mask, marker);
    }

    public static long parseLongDefault(String raw, long fallback, long min, long max, int mask, Object marker) {
        return StringParsers.parseLongDefault(raw, fallback, min, max, mask, marker);
    }
}
