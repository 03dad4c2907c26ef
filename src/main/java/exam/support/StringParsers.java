package exam.support;

/**
 * Parses settings given as system properties; {@code name} is the property's name.
 */
public final class StringParsers {
    private StringParsers() {
    }

    private static String read(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String joinStrings(String left, String right) {
        return left + right;
    }

    /** The property as a boolean, or {@code fallback} when it is not set. */
    public static boolean parseBooleanOr(String name, boolean fallback) {
        String value = read(name);
        return value != null ? Boolean.parseBoolean(value) : fallback;
    }

    /**
     * The property as an int in [min, max], or {@code fallback} when it is not set; any other
     * value throws IllegalStateException.
     */
    public static int parseIntInRange(String name, int min, int max, int fallback) {
        return (int) parseLongInRange(name, min, max, fallback);
    }

    /** Like {@link #parseIntInRange}; bit 2 of mask means min 1, bit 3 means max Integer.MAX_VALUE. */
    public static int parseIntDefault(String name, int fallback, int min, int max, int mask, Object marker) {
        return parseIntInRange(name, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max, fallback);
    }

    /**
     * The property as a long in [min, max], or {@code fallback} when it is not set; any other
     * value throws IllegalStateException.
     */
    public static long parseLongInRange(String name, long min, long max, long fallback) {
        String value = read(name);
        if (value == null) {
            return fallback;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + '\'');
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + '\'');
        }
        return parsed;
    }

    /** Like {@link #parseLongInRange}; bit 2 of mask means min 1, bit 3 means max Long.MAX_VALUE. */
    public static long parseLongDefault(String name, long fallback, long min, long max, int mask, Object marker) {
        return parseLongInRange(name, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Long.MAX_VALUE : max, fallback);
    }
}
