/*
 * Builds the memory cache and its controller on first request and returns the same instances on
 * later calls. Because of this, the Context given to getController only matters on the first call.
 * Keys made for the cache and for the controller both read the single IntArrayUtils returned by
 * getCacheState, so the cache and the controller share that state. The controller's tracker
 * factory gives each CacheTracker the pool, activity manager, shared state and size calculator
 * captured when the controller was built.
 */
package exam.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lazily creates and keeps the memory cache and its controller.
 */
public class MemoryCacheFactory implements CacheFactory {
	public AppProvider appProvider;
	public CacheStorage storage;

	public MemoryCache memoryCache;
	public CacheController controller;
	public IntArrayUtils cacheState;
	public KeyFactory keyFactory;

	public MemoryCacheFactory(CacheStorage storage, AppProvider appProvider) {
		this.storage = storage;
		this.appProvider = appProvider;
	}

	@Override
	public MemoryCache getMemoryCache() {

		if (memoryCache == null) {
			memoryCache = createMemoryCache();
		}

		return memoryCache;
	}

	public final MemoryCache createMemoryCache() {

		// A separate key factory is made here instead of reusing getKeyFactory. Its keys still go
		// through cacheStateOf, so both factories build keys over the same state object.
		KeyFactory keyFactory = new KeyFactory() {
			@Override
			public CacheKey createKey(BitmapInfo bitmapInfo, Rect cropRect) {

				return new BitmapFrameBuffer(
					cacheStateOf(MemoryCacheFactory.this),
					bitmapInfo,
					cropRect
				);
			}
		};

		return new MemoryCacheImpl(
			keyFactory,
			storage
		);
	}
	public final KeyFactory getKeyFactory() {

		if (keyFactory == null) {

			keyFactory = new KeyFactory() {
				@Override
				public CacheKey createKey(BitmapInfo bitmapInfo, Rect cropRect) {

					return new BitmapFrameBuffer(
						cacheStateOf(MemoryCacheFactory.this),
						bitmapInfo,
						cropRect
					);
				}
			};
		}

		return keyFactory;
	}

	public final IntArrayUtils getCacheState() {

		if (cacheState == null) {
			cacheState = new IntArrayUtils();
		}

		return cacheState;
	}

	@Override
	public CacheController getController(Context context) {

		if (controller == null) {
			// The app executor is wrapped in a SerialExecutor and passed as the bitmapPool
			// argument. The controller is built once and cached, so later contexts are ignored.
			controller = buildController(
				new SerialExecutor(appProvider.getExecutor()),
				(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
				getCacheState(),
				getKeyFactory(),
				ExecutorProvider.getScheduledExecutor(),
				DeviceInfo.getSizeCalculator(),
				context.getResources()
			);
		}

		return controller;
	}

	/**
	 * Wraps the captured pool, activity manager, state and size calculator in a tracker factory,
	 * then hands off to createController. That last step is the only one a subclass can replace,
	 * since this method is final.
	 */
	public final CacheController buildController(
		final BitmapPool2 bitmapPool,
		final ActivityManager activityManager,
		final IntArrayUtils cacheState,
		KeyFactory keyFactory,
		ScheduledExecutorService executorService,
		final SizeCalculator sizeCalculator,
		Resources resources
	) {
		// Creates a CacheTracker for each key.
		TrackerFactory defaultTrackerFactory =
			new TrackerFactory() {
				@Override
				public CacheTracker createTracker(CacheKey key, BuildSettings buildSettings) {
					return new CacheTracker(
						bitmapPool,
						activityManager,
						cacheState,
						sizeCalculator,
						key,
						buildSettings
					);
				}
			};

		return createController(keyFactory,
			defaultTrackerFactory,
			cacheState, executorService, resources);
	}

	/**
	 * Not final, so a subclass can return another CacheController built from the same key factory,
	 * tracker factory, state, executor and resources.
	 */
	public CacheController createController(
		KeyFactory keyFactory,
		TrackerFactory defaultTrackerFactory,
		IntArrayUtils cacheState,
		ScheduledExecutorService executorService, Resources resources
	) {
		return new CacheControllerImpl(
			keyFactory,
			defaultTrackerFactory,
			cacheState,
			executorService,
			resources
		);
	}

	/**
	 * Used by the anonymous key factories; it goes through getCacheState so the shared state is
	 * created on first use rather than read as a possibly null field.
	 */
	public static IntArrayUtils cacheStateOf(MemoryCacheFactory memoryCacheFactory) {
		return memoryCacheFactory.getCacheState();
	}

}
