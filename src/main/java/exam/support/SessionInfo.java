package exam.support;

/**
 * The session that {@link AccountService#getSession} returns.
 */
public final class SessionInfo {
}
