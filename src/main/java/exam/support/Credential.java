package exam.support;

/**
 * What a login signed in with, such as a phone number or an e-mail address.
 */
public interface Credential {
}
