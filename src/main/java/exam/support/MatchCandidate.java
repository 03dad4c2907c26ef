package exam.support;

/**
 * Something an {@link ItemMatcher} tests.
 */
public interface MatchCandidate {
}
