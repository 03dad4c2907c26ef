package exam.support;

/**
 * One account record that {@link AccountService} lists, stores and updates.
 */
public final class AccountEntry {
}
