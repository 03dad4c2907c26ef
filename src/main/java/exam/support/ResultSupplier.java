/*
 * A ResultFunction taking no arguments, whose invoke returns an R.
 */
package exam.support;

public interface ResultSupplier<R> extends ResultFunction<R> {
    R invoke();
}
