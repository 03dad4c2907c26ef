/*
 * Declares a public, non-final class with no members at all.
 */
package exam.support;

public class EmptyBase {
}
