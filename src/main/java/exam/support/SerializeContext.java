package exam.support;

/**
 * What a value that writes itself may look up.
 */
public interface SerializeContext {
}
