package exam.support;

/**
 * A part of a cache key, named by its id.
 */
public interface KeyPart {
    String getId();
}
