package exam.support;

/**
 * A reference to a function, as reflection sees it.
 */
public interface FunctionType {
}
