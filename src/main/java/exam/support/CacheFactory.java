package exam.support;

import android.content.Context;

/**
 * Makes the memory cache of animated images and the controller that drives it.
 */
public interface CacheFactory {
    MemoryCache getMemoryCache();

    CacheController getController(Context context);
}
