package exam.support;

/**
 * A function reference ({@code ::name}).
 */
public interface FunctionReference extends FunctionType {
}
