/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package exam.support;

public interface Tag {
}
