package exam.support;

/**
 * A property, as reflection sees it.
 */
public interface PropertyType {
}
