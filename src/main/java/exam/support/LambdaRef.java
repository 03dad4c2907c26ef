package exam.support;

/**
 * A lambda object that reflection can describe.
 */
public interface LambdaRef extends LambdaType {
}
