package exam.support;

/**
 * Decides for each character whether it matches.
 */
public abstract class CharMatcher {
    /** Matches no character. */
    public static final CharMatcher NONE = new CharMatcher() {
        @Override
        public boolean matches(char c) {
            return false;
        }
    };

    public abstract boolean matches(char c);

    /** Matches only {@code match}. */
    public static CharMatcher is(final char match) {
        return new CharMatcher() {
            @Override
            public boolean matches(char c) {
                return c == match;
            }
        };
    }

    /** Index of the first matching character at or after {@code start}, or -1 if there is none. */
    public int indexIn(CharSequence sequence, int start) {
        for (int i = start; i < sequence.length(); i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
