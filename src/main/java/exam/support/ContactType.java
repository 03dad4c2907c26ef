/*
 * Lists the two kinds of contact, phone and email.
 */
package exam.support;

public enum ContactType {
    PHONE,
    EMAIL
}
