package exam.support;

/**
 * Renders lambdas for toString.
 */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    /**
     * The lambda's function type, such as "Function2&lt;...&gt;", or its class name when its class
     * implements no interface directly.
     */
    public static String renderLambdaToString(FunctionWithArity<?> lambda) {
        if (lambda.getClass().getGenericInterfaces().length == 0) {
            return lambda.getClass().getName();
        }
        return new ReflectionFactory().rawInterfaceName(lambda);
    }
}
