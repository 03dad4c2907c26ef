package exam.support;

/**
 * A property reference ({@code ::name}).
 */
public interface PropertyRef extends PropertyType {
}
