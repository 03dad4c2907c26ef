package exam.support;

/**
 * How type information is written with polymorphic values.
 */
public interface TypeSettings {
}
