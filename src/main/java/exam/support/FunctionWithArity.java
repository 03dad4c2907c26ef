/*
 * ResultFunction that also reports how many arguments it takes.
 */
package exam.support;

public interface FunctionWithArity<R> extends ResultFunction<R>
    {

    int getArity();
    }
