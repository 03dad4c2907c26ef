package exam.support;

/**
 * A lambda, as reflection sees it.
 */
public interface LambdaType {
}
