package exam.support;

/**
 * Sizes and names shared by growable arrays.
 */
public final class DynamicArrays {
    private DynamicArrays() {
    }

    /** One slot per available processor. */
    public static int defaultCapacity() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The string trimmed, or null when it is null or blank. */
    public static String normalizeString(String raw) {
        if (raw == null) {
            return null;
        }
        String s = raw.trim();
        return s.isEmpty() ? null : s;
    }
}
