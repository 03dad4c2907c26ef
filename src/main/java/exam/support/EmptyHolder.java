/*
 * An empty final class that declares no fields or methods.
 */
package exam.support;

public final class EmptyHolder {}
