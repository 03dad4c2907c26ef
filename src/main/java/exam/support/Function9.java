/*
 * Names a nine-parameter function type with result R; it adds no methods to ResultFunction.
 */
package exam.support;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends ResultFunction<R> {
}
