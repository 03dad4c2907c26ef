package exam.support;

/**
 * A list whose values are read by index; {@link ValueList} gives the typed access.
 */
public interface ReadableList {
}
