package exam.support;

/**
 * Converts a resource of type Z into a resource of type R.
 */
public interface Transcoder<Z, R> {
}
