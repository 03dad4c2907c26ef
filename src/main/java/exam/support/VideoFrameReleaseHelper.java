package exam.support;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Video frame release helper.
 *
 * <p>Snaps frame release times to the display's vsync and sets the frame rate of the output
 * surface. Times equal to -9223372036854775807L are unset.
 */
public final class VideoFrameReleaseHelper {

    public interface DisplayProvider {

        /** Receives the default display, which may be null. */
        interface Listener {
            /** Called with the current default display. */
            void onDisplayChanged(Display display);
        }

        /** Sets the given {@code listener} and passes it the current default display. */
        void setListener(Listener listener);

        /**
         * Unregisters listeners and other resources connected to the current {@link
         * #setListener(Listener)}.
         */
        void unregister();
    }

    /** An estimator for the frame rate of the stream. */
    public final FrameRateEstimator frameRateEstimator;

    /** Provides the default display, or null if none could be created. */
    public final DisplayProvider displayProvider;

    /**
     * Null exactly when displayProvider is null, so the code checks displayProvider before
     * dereferencing frameClock.
     */
    public final FrameReleaseChoreographer frameClock;
    public volatile long frameIntervalNs;
    public volatile long releaseOffsetNs;

    public int changeFrameRateStrategy;
    public Surface surface;
    public float playbackSpeed;
    public float playbackSpeedScale;
    public float frameRate;
    public float surfaceFrameRate;
    public boolean started;


    public long frameIndex;
    public long lastFrameIndex;
    public long adjustedReleaseTimeNs;
    public long lastReleaseTimeNs;
    public long lastFrameTimeNs;

    /**
     * Creates a new instance.
     *
     * @param context A context from which information about the default display can be retrieved.
     *     Instances created using this constructor will only be able to use the default display.
     */
    public VideoFrameReleaseHelper(Context context) {
        frameRateEstimator = new FrameRateEstimator();
        displayProvider = createDisplayProvider(context);
        frameClock =
                this.displayProvider != null ? FrameReleaseChoreographer.getInstance() : null;
        // Interval and offset stay unset until a display reports its refresh rate. Until then,
        // adjustReleaseTime returns times without snapping them.
        frameIntervalNs = -9223372036854775807L;
        releaseOffsetNs = -9223372036854775807L;
        // -1 means no known rate; see updateSurfaceFrameRate.
        playbackSpeed = -1.0F;
        playbackSpeedScale = 1.00f;
        changeFrameRateStrategy = 0;
    }

    public static DisplayProvider createDisplayProvider(Context context) {
        // A null context gives no provider, which leaves frameClock null and turns vsync snapping
        // off.
        if (context != null) {
            // The provider keeps the application context rather than the caller's.
            context = context.getApplicationContext();
        } else {
            return null;
        }

        DisplayProvider provider = null;

        if (StreamUtil.SDK_INT >= 17) {
            provider = DisplayManagerDisplayProvider.create(context);
        }

        // Falls back to WindowManager below API 17 or when no DisplayManager service exists.
        if (provider == null) {
            provider = WindowManagerDisplayProvider.create(context);
        }

        return provider;
    }


    /**
     * Advances to the next frame and passes its timestamp to the frame rate estimator.
     *
     * @param frameTimeUs The frame timestamp in microseconds.
     */
    public void onFrameStart(long frameTimeUs) {

        if (lastFrameIndex != -1L) {
            lastFrameTimeNs = lastFrameIndex;
            lastReleaseTimeNs = adjustedReleaseTimeNs;
        }

        ++frameIndex;
        long unadjustedFrameReleaseTimeNs = frameTimeUs * 1000L;
        frameRateEstimator.onNextFrame(unadjustedFrameReleaseTimeNs);
        updateSurfaceFrameRate();
    }


    public void setFrameRateScale(float scale) {
        playbackSpeedScale = scale;
        resetState();
        setSurfaceFrameRate(false);
    }

    /** Marks the helper as started. */
    public void onStarted() {
        started = true;
        resetState();
        setSurfaceFrameRate(false);
    }

    /**
     * Unregisters the display listener and the vsync callback.
     */
    public void onStopped() {
        if (displayProvider != null) {
            displayProvider.unregister();
            // frameClock is non-null whenever displayProvider is, so the check only asserts that
            // pairing.
            Assertions.checkNotNull(frameClock).unregisterCallback();
        }
    }

    /** Marks the helper as not started and clears the surface frame rate. */
    public void onSurfaceLost() {
        started = false;
        clearSurfaceFrameRate();
    }


    /** Registers the vsync callback and the display listener. */
    public void onEnabled() {
        if (displayProvider != null) {
            // Each onEnabled adds one reference to the shared choreographer callback and should be
            // matched by one onStopped.
            Assertions.checkNotNull(frameClock).registerCallback();
            displayProvider.setListener(this::updateRefreshRate);
        }
    }


    /**
     * Adjusts the provided timestamp for a frame, taking into account changes to the playback speed.
     *
     * @param timestampNs The timestamp to adjust in nanoseconds.
     * @return The adjusted timestamp in nanoseconds.
     */
    public long adjustReleaseTime(long timestampNs) {
        long adjustedReleaseTimeNs = timestampNs;

        // The estimate-based time is used only when it falls within 20 ms of the given timestamp.
        // A larger gap resets the frame counting.
        if (lastFrameTimeNs != -1L && frameRateEstimator.isSynced()) {
            long frameDurationNs = frameRateEstimator.getEstimatedFrameTimeNs();
            long candidateAdjustedReleaseTimeNs =
                    lastReleaseTimeNs + (long) ((frameDurationNs * (frameIndex - lastFrameTimeNs)) / playbackSpeedScale);
            if (isWithinThreshold(adjustedReleaseTimeNs, candidateAdjustedReleaseTimeNs)) {
                adjustedReleaseTimeNs = candidateAdjustedReleaseTimeNs;
            } else {
                resetState();
            }
        }

        lastFrameIndex = frameIndex;
        this.adjustedReleaseTimeNs = adjustedReleaseTimeNs;

        // Without a known display interval or a recent vsync sample, the adjusted time is returned
        // unsnapped.
        if (frameClock == null || frameIntervalNs == -9223372036854775807L) {
            return adjustedReleaseTimeNs;
        }
        long lastVsyncTimeNs = frameClock.lastFrameTimeNs;
        if (lastVsyncTimeNs == -9223372036854775807L) {
            return adjustedReleaseTimeNs;
        }
        // Find the timestamp of the closest vsync. This is the vsync that we're targeting.
        long snappedTimeNs = closestVsyncTime(adjustedReleaseTimeNs,
                lastVsyncTimeNs,
                frameIntervalNs);
        // Apply an offset so that we release before the target vsync, but after the previous one.
        return snappedTimeNs - releaseOffsetNs;
    }


    /**
     * Resets the frame release time to an uninitialized value.
     */
    public void reset() {
        resetState();
    }

    public final void updateRefreshRate(Display display) {
        if (display != null) {
            // Stored value is the interval between frames of the display.
            double defaultDisplayRefreshRate = display.getRefreshRate();
            // For example, 60 Hz gives 16,666,666 ns per vsync and an offset of 80% of that,
            // 13,333,332 ns. Releasing that early lands after the previous vsync.
            frameIntervalNs = (long) (1E09 /
                    defaultDisplayRefreshRate);
            releaseOffsetNs = (frameIntervalNs * 80) / 100;
        } else {
            Log2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            frameIntervalNs = -9223372036854775807L;
            releaseOffsetNs = -9223372036854775807L;
        }
    }

    public final void updateSurfaceFrameRate() {
        if (StreamUtil.SDK_INT < 30 || surface == null) {
            return;
        }

        float newFrameRate;
        if (frameRateEstimator.isSynced()) {
            newFrameRate = frameRateEstimator.getFrameRate();
        } else {
            // Until the estimator has synced, the playback speed value serves as the frame rate.
            newFrameRate = playbackSpeed;
        }
        if (newFrameRate == frameRate) {
            // The frame rate has not changed.
            return;
        }

        boolean shouldSetFrameRate = true;
        // Once the estimator is synced with at least 5 s of frames, a 0.02 fps change is applied.
        // Otherwise a change needs at least 1 fps.
        if (newFrameRate != -1.0F && frameRate != -1.0F) {
            // A settled estimate also applies small changes.
            float minimumDifference =
                    frameRateEstimator.isSynced() && frameRateEstimator.getDurationNs() >= 5_000_000_000L
                            ? 0.02f
                            : 1.00f;
            shouldSetFrameRate = Math.abs(newFrameRate - frameRate) >= minimumDifference;
        } else if (newFrameRate == -1.0F && frameRateEstimator.getFrameCount() < 30) {
            // Keep the current frame rate until enough frames have been counted.
            shouldSetFrameRate = false;
        }
        if (shouldSetFrameRate) {
            frameRate = newFrameRate;
            setSurfaceFrameRate(false);
        }
    }

    public final void clearSurfaceFrameRate() {
        // Integer.MIN_VALUE as the strategy turns frame rate setting off. A rate already at 0
        // needs no second call.
        if (StreamUtil.SDK_INT < 30
                || surface == null
                || changeFrameRateStrategy == Integer.MIN_VALUE
                || surfaceFrameRate == 0) {
            return;
        }
        surfaceFrameRate = 0;
        SurfaceFrameRateSetter.setFrameRate(surface, 0);
    }

    public final void setSurfaceFrameRate(boolean force) {
        if (StreamUtil.SDK_INT < 30
                || surface == null
                || changeFrameRateStrategy == Integer.MIN_VALUE) {
            return;
        }
        float newSurfaceFrameRate = 0;
        // Reports 0 (no preference) until started and a rate is known. Otherwise the rate is
        // scaled, e.g. 30 fps at scale 2.0 gives 60.
        if (started && frameRate != -1.0F) {
            newSurfaceFrameRate = frameRate * playbackSpeedScale;
        }
        // Skips the platform call when nothing changed. Callers that changed surface or strategy
        // pass force=true.
        if (!force && surfaceFrameRate == newSurfaceFrameRate) {
            return;
        }
        surfaceFrameRate = newSurfaceFrameRate;
        SurfaceFrameRateSetter.setFrameRate(surface, newSurfaceFrameRate);
    }

    /** Sets the output surface the helper was configured with. */
    public void setSurface(Surface surface) {
        // DummySurface is treated as no surface, so no frame rate is ever set on it.
        if (surface instanceof DummySurface) {
            // Make frame rate setting a no-op for DummySurface.
            surface = null;
        }
        if (this.surface == surface) {
            return;
        }
        // The rate is cleared on the old surface before switching. The new one is then set with
        // force, because the cached surfaceFrameRate described the old surface.
        clearSurfaceFrameRate();
        this.surface = surface;
        setSurfaceFrameRate(/* force= */ true);
    }

    /** Updates the playback speed. */
    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
        frameRateEstimator.reset();
        updateSurfaceFrameRate();
    }

    public final void resetState() {
        frameIndex = 0L;
        lastFrameTimeNs = -1L;
        lastFrameIndex = -1L;
    }

    /**
     * Sets the strategy for setting surface frame rate.
     *
     * @param changeFrameRateStrategy The strategy; Integer.MIN_VALUE turns surface frame rate
     *     setting off.
     */
    public void setChangeFrameRateStrategy(int changeFrameRateStrategy) {
        if (this.changeFrameRateStrategy == changeFrameRateStrategy) {
            return;
        }
        this.changeFrameRateStrategy = changeFrameRateStrategy;
        setSurfaceFrameRate(/* force= */ true);
    }

    public static boolean isWithinThreshold(long timestampNs, long adjustedTimestampNs) {
        // Tolerance of 20 ms (20,000,000 ns) in either direction.
        return Math.abs(timestampNs - adjustedTimestampNs)
                <= 20_000_000L;
    }

    public static long closestVsyncTime(long vsyncTime, long sampleLastVsyncTime, long vsyncDuration) {
        // Division truncates toward zero, which still brackets times before the sample. Example:
        // sample 1,000, duration 100, time 1,260 gives count 2 and candidates 1,200 and 1,300, so
        // it returns 1,200. Exact ties go to the earlier vsync.
        long vsyncCount = (vsyncTime - sampleLastVsyncTime) / vsyncDuration;
        long snappedTimeNs = sampleLastVsyncTime + (vsyncDuration * vsyncCount);
        long snappedBeforeNs;
        long snappedAfterNs;
        if (vsyncTime <= snappedTimeNs) {
            snappedBeforeNs = snappedTimeNs - vsyncDuration;
            snappedAfterNs = snappedTimeNs;
        } else {
            snappedBeforeNs = snappedTimeNs;
            snappedAfterNs = snappedTimeNs + vsyncDuration;
        }
        long snappedAfterDiff = snappedAfterNs - vsyncTime;
        long snappedBeforeDiff = vsyncTime - snappedBeforeNs;
        return snappedAfterDiff < snappedBeforeDiff ? snappedAfterNs : snappedBeforeNs;
    }

    /**
     * Uses a {@link Choreographer} to post frame callbacks to an internal thread to determine the
     * {@link Choreographer} timestamps of vsync events.
     */
    public static final class FrameReleaseChoreographer implements Choreographer.FrameCallback, Handler.Callback {

        private static final int CREATE_CHOREOGRAPHER = 0;
        private static final int MSG_REGISTER_CALLBACK = 1;
        private static final int MSG_UNREGISTER_CALLBACK = 2;

        public static final FrameReleaseChoreographer INSTANCE = new FrameReleaseChoreographer();

        public final HandlerThread handlerThread;
        public Choreographer choreographer;
        public final Handler handler;
        public volatile long lastFrameTimeNs;
        public int callbackCount;

        /** Returns the singleton instance. */
        public static FrameReleaseChoreographer getInstance() {
            return INSTANCE;
        }

        public FrameReleaseChoreographer() {
            // Stays unset until the first vsync arrives, and again after the last callback is
            // removed.
            lastFrameTimeNs = -9223372036854775807L;
            handlerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
            handlerThread.start();
            handler = StreamUtil.createHandler(handlerThread.getLooper(), /* callback= */ this);
            // Choreographer.getInstance binds to the calling thread's looper, so it is created on
            // handlerThread. Messages on one handler run in order, so creation precedes any
            // register message.
            handler.sendEmptyMessage(CREATE_CHOREOGRAPHER);
        }

        public void registerCallback() {
            handler.sendEmptyMessage(MSG_REGISTER_CALLBACK);
        }

        public void unregisterCallback() {
            handler.sendEmptyMessage(MSG_UNREGISTER_CALLBACK);
        }

        @Override
        public void doFrame(long vsyncTimeNs) {
            lastFrameTimeNs = vsyncTimeNs;
            // Samples vsync about every 500 ms rather than every frame. The field is volatile
            // because the playback thread reads it.
            Assertions.checkNotNull(choreographer).postFrameCallbackDelayed(
                    this, /* delayMillis= */ 500L);
        }

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case CREATE_CHOREOGRAPHER:
                    initChoreographer();
                    return true;
                case MSG_REGISTER_CALLBACK:
                    addCallback();
                    return true;
                case MSG_UNREGISTER_CALLBACK:
                    removeCallback();
                    return true;
                default:
                    return false;
            }
        }

        public final void initChoreographer() {
            choreographer = Choreographer.getInstance();
        }

        /**
         * Reference counted on the handler thread, so no locking is needed. Only the first
         * registration posts the callback.
         */
        public final void addCallback() {
            callbackCount++;
            if (callbackCount == 1) {
                Assertions.checkNotNull(choreographer).postFrameCallback(this);
            }
        }

        public final void removeCallback() {
            callbackCount--;
            // The last unregister removes the callback and clears the timestamp so stale vsyncs
            // are not used.
            if (callbackCount == 0) {
                Assertions.checkNotNull(choreographer).removeFrameCallback(this);
                lastFrameTimeNs = -9223372036854775807L;
            }
        }
    }

    /** Tracks the system default display. */
    public static final class DisplayManagerDisplayProvider
            implements DisplayProvider, DisplayManager.DisplayListener {
        public final DisplayManager displayManager;
        public Listener listener;

        /** Creates a new instance, or returns null if no {@link DisplayManager} is found. */
        public static DisplayProvider create(Context context) {
            DisplayManager systemService = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            return systemService == null ? null : new DisplayManagerDisplayProvider(systemService);
        }

        public DisplayManagerDisplayProvider(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        @Override
        public void setListener(Listener listener) {
            this.listener = listener;
            // Change events come on the main thread. The current display is reported at once, so
            // the listener has a value before any change.
            displayManager.registerDisplayListener(this, StreamUtil.getMainHandler());
            listener.onDisplayChanged(getDefaultDisplay());
        }

        @Override
        public void unregister() {
            displayManager.unregisterDisplayListener(this);
            this.listener = null;
        }

        @Override
        public void onDisplayAdded(int displayId) {
            // Do nothing.
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Do nothing.
        }

        @Override
        public void onDisplayChanged(int displayId) {
            Listener listener = this.listener;
            // Only default display changes are forwarded. Events after unregister find a null
            // listener and are dropped.
            if (listener != null && displayId == Display.DEFAULT_DISPLAY) {
                listener.onDisplayChanged(getDefaultDisplay());
            }
        }

        public final Display getDefaultDisplay() {
            return displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        }
    }


    public static final class WindowManagerDisplayProvider implements DisplayProvider {
        public final WindowManager windowManager;

        /** Creates a new instance, or returns null if no {@link WindowManager} is found. */
        public static DisplayProvider create(Context context) {
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            return windowManager == null ? null : new WindowManagerDisplayProvider(windowManager);
        }

        public WindowManagerDisplayProvider(WindowManager windowManager) {
            this.windowManager = windowManager;
        }

        @Override
        public void setListener(DisplayProvider.Listener listener) {
            // Reports the display once only. This provider never sends later changes.
            listener.onDisplayChanged(windowManager.getDefaultDisplay());
        }

        @Override
        public void unregister() {
            // Do nothing.
        }
    }

    public static final class SurfaceFrameRateSetter {

        /**
         * Sets the frame rate on the given {@link Surface}. A {@code frameRate} of 0 clears the
         * frame rate of the {@link Surface}.
         */
        public static void setFrameRate(Surface surface, float frameRate) {
            // A rate of 0 uses the default compatibility, which clears the surface's rate.
            int compatibility =
                    frameRate == 0
                            ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
                            : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
            try {
                surface.setFrameRate(frameRate, compatibility);
            } catch (IllegalStateException e) {
                // An IllegalStateException is logged and not rethrown, so playback continues.
                Log2.warnWithCause("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
            }
        }
    }
}
