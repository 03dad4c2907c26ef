package exam.support;

/**
 * Tells whether a candidate matches.
 */
public interface ItemMatcher {
    boolean matches(MatchCandidate candidate);
}
