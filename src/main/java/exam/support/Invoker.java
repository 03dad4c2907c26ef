/*
 * ResultFunction taking one argument of type P1 and returning R.
 */
package exam.support;

public interface Invoker<P1, R> extends ResultFunction<R>
    {
    R invoke(P1 input1);
    }
