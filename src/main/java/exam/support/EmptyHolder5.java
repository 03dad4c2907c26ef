/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package exam.support;

public final class EmptyHolder5 {}
