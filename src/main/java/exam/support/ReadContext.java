package exam.support;

/**
 * What a reader may look up while it reads.
 */
public interface ReadContext {
}
