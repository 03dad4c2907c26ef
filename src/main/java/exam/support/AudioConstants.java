/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package exam.support;

public final class AudioConstants {
}
