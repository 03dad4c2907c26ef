package exam.support;

import android.app.ActivityManager;

/**
 * Tracks the cached frames of one animated image: the executor to decode on, the memory the
 * device has, the shared cache state, how to size the cache, the frames and the settings.
 */
public class CacheTracker {
    public final BitmapPool2 executor;
    public final ActivityManager activityManager;
    public final IntArrayUtils cacheState;
    public final SizeCalculator sizeCalculator;
    public final CacheKey key;
    public final BuildSettings buildSettings;

    public CacheTracker(BitmapPool2 executor, ActivityManager activityManager, IntArrayUtils cacheState,
            SizeCalculator sizeCalculator, CacheKey key, BuildSettings buildSettings) {
        this.executor = executor;
        this.activityManager = activityManager;
        this.cacheState = cacheState;
        this.sizeCalculator = sizeCalculator;
        this.key = key;
        this.buildSettings = buildSettings;
    }
}
