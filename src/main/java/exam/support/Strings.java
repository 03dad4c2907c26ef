package exam.support;

import java.util.Locale;

/**
 * String helpers that do not depend on the default locale.
 */
public final class Strings {
    private Strings() {
    }

    /** Lower-cases the text with the root locale, so "Start" gives "start" everywhere. */
    public static String normalize(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
