package exam.support;

/**
 * A class, as reflection sees it.
 */
public interface ClassType {
}
