package exam.support;

/**
 * A function with a result of type {@code R}; the interfaces that extend it fix the parameters.
 */
public interface ResultFunction<R> {
}
