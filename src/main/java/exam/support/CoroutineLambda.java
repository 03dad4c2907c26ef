/*
 * Base for coroutine lambdas that records how many parameters the lambda takes and reports that
 * count through getArity.
 */
package exam.support;

public abstract class CoroutineLambda extends RestrictedSuspendCoroutine implements FunctionWithArity<Object> {
    public final int arity;

    @Override // exam.support.FunctionWithArity
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Once a completion continuation is attached, the superclass rendering is used; otherwise
        // the lambda itself is rendered and checked to be non-null.
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = LambdaRenderer.renderLambdaToString(this);
        Checks.checkExpressionNotNull(rendered, "renderLambdaToString(this)");
        return rendered;
    }

    public CoroutineLambda(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }
}
