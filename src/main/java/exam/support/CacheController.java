package exam.support;

/**
 * Drives the caching of the frames of animated images.
 */
public interface CacheController {
}
