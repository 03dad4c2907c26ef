/*
 * Final class declaring no fields, constructors or methods.
 */
package exam.support;

public final class EmptyHolder2
{
}
