/*
 * Declares a one-method interface taking text, a Criterion and a boolean, and returning a boolean.
 */
package exam.support;

public interface TextMatcher {
    boolean matches(CharSequence text, Criterion criterion, boolean flag);
}
