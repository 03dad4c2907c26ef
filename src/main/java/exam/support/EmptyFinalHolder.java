/*
 * Final class with no fields or methods; it cannot be subclassed.
 */
package exam.support;

public final class EmptyFinalHolder
    {
    }
