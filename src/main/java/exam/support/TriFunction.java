package exam.support;

/**
 * An interface that represents a generic function with three arguments.
 */
public interface TriFunction <P1, P2, P3, R> extends ResultFunction<R> {
    /**
     * Applies the function to three arguments and returns its result.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
