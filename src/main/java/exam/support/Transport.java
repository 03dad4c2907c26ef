package exam.support;

/**
 * Sends events to the backend.
 */
public interface Transport {
}
