/*
 * Declares a single lookup that maps a name, together with a fallback string, to a string.
 */
package exam.support;

public interface KeyResolver {
    String resolve(String name, String fallback);
}
