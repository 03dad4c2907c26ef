/*
 * Declares an empty abstract class, so subclasses inherit no state or behavior.
 */
package exam.support;

public abstract class AbstractConnectionHelper {
}
