package exam.support;

/**
 * A message of the lite runtime, which extensions are declared for.
 */
public interface MessageLite {
}
