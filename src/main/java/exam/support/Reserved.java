/*
 * Empty final class with no members, state or behaviour.
 */
package exam.support;

public final class Reserved
{
}
