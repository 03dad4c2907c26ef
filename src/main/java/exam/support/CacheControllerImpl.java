/*
 * Holds the key factory, tracker factory, shared cache state, scheduled executor and resources it
 * is given; the constructor stores each one in a final field, and the class defines no other
 * behaviour over them.
 */
package exam.support;

import android.content.res.Resources;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Makes the frames and their trackers of each animated image, and schedules their work.
 */
public class CacheControllerImpl implements CacheController {
    public final KeyFactory keyFactory;
    public final TrackerFactory trackerFactory;
    /**
     * The caller's instance is stored as it is, so state changed elsewhere is seen here.
     */
    public final IntArrayUtils cacheState;
    public final ScheduledExecutorService executorService;
    public final Resources resources;

    public CacheControllerImpl(KeyFactory keyFactory, TrackerFactory trackerFactory, IntArrayUtils cacheState,
            ScheduledExecutorService executorService, Resources resources) {
        this.keyFactory = keyFactory;
        this.trackerFactory = trackerFactory;
        this.cacheState = cacheState;
        this.executorService = executorService;
        this.resources = resources;
    }
}
