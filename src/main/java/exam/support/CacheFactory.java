package exam.support;

import android.content.Context;

/**
 * Makes the memory cache of animated images and the controller that drives it.
 */
public interface CacheFactory {
    MemoryCache getMemoryCache();

    CacheController getController(Context context);

    /** The default cache of {@link ConnectionConfig.Builder}: up to 256 entries, 128 of them unused. */
    static Cache create(Context context) {
        return new WeightedCache<Object, Object>(value -> 1, new CacheOptions(),
                () -> new Limits(256, 256, 128, 128, 1));
    }
}
