package exam.support;

import android.accounts.Account;

/**
 * Receives the answers of {@link AccountService}: the account fetched, and whether a check succeeded.
 */
public abstract class AccountServiceCallbacks {

    /** The account fetched, or null when there is none. */
    public abstract void zzb(Account account);

    /** Whether the account check succeeded. */
    public abstract void zzc(boolean success);
}
