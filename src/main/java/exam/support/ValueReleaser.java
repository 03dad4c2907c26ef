package exam.support;

/**
 * Releases a cached value when its last client reference is closed.
 */
public interface ValueReleaser<V> extends Releaser<V> {
}
