package exam.support;

/**
 * Makes the tracker of the frames of one animated image.
 */
public interface TrackerFactory {
    CacheTracker createTracker(CacheKey key, BuildSettings buildSettings);
}
