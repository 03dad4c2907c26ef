/*
 * Supplies one untyped Object value on request.
 */
package exam.support;

public interface ValueProvider
    {
    Object provideValue();
    }
