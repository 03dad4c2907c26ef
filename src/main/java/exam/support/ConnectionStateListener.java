package exam.support;

/**
 * Interface with no methods. Implementing it adds no behaviour.
 */
public interface ConnectionStateListener {
}
