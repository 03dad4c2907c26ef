package exam.support;

/**
 * Marks a list whose contents may be changed.
 */
public interface MutableListMarker {
}
