/*
 * Expression that can simplify itself and evaluate against a ContextBase builder.
 */
package exam.support;

public interface Expression<S> extends Expressible<S>
    {
    Expression<S> simplify();

    ContextBase eval(ContextBase.Builder builder);
    }
