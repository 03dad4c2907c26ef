package exam.support;

/**
 * Function type with ten parameter types and a result of type {@code R}.
 */
public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R>
    extends ResultFunction<R> {
}
