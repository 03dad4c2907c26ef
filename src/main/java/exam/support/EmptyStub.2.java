package exam.support;

/**
 * Final and stateless, so every instance is interchangeable and the constructor does no work.
 */
public final class EmptyStub {
    public EmptyStub() {}
}
