/*
 * Holds no state or behaviour: a final class with only a no-argument constructor.
 */
package exam.support;

public final class EmptyStub {
    public EmptyStub() {}
}
