package exam.support;

/**
 * A lambda with a known arity whose name reflection can render.
 */
public interface LambdaReference extends FunctionWithArity<Object> {
}
