package exam.support;

/**
 * One scope record that {@link AccountService} lists, saves and removes.
 */
public final class ScopeEntry {
}
