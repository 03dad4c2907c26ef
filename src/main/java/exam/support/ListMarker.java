package exam.support;

/**
 * Marks a list of primitive booleans.
 */
public interface ListMarker {
}
