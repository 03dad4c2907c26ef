/*
 * Declares a final class with no fields, methods or constructors.
 */
package exam.support;

public final class DrawableConstants {
}
