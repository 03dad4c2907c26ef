/*
 * Matcher that rejects every candidate, because matches always returns false.
 */
package exam.support;

public class NeverMatcher2 implements ItemMatcher {
  @Override public boolean matches(MatchCandidate wildcard) {
    return false;
  }
}
