/*
 * Tracks one process-wide background flag from activity and memory-trim callbacks, and passes
 * changes to registered listeners. initialize registers the shared instance with the Application
 * once. onActivityCreated and onActivityResumed clear the flag, and onTrimMemory with
 * TRIM_MEMORY_UI_HIDDEN sets it. setBackground changes the flag under the instance's lock, then
 * calls the listeners outside the lock using a snapshot.
 */
package exam.support;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches whether the app is in the background and tells its listeners when that changes.
 */
public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public final List<Listener> listeners = new ArrayList<>();
    public boolean initialized;
    /**
     * Volatile so checkState can read it without the lock that setBackground writes it under.
     */
    public volatile boolean background;

    /** Told when the app goes to or comes back from the background. */
    public interface Listener {
        void onBackgroundStateChanged(boolean background);
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    /** Starts watching the application; later calls do nothing. */
    public static void initialize(Application application) {
        synchronized (INSTANCE) {
            if (!INSTANCE.initialized) {
                application.registerActivityLifecycleCallbacks(INSTANCE);
                application.registerComponentCallbacks(INSTANCE);
                INSTANCE.initialized = true;
            }
        }
    }

    public final synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * True when the app is in the foreground; the flag says whether to assume background when
     * nothing is known yet.
     */
    public final boolean checkState(boolean assumeBackground) {
        // Before initialize has run nothing has been observed, so the caller's default decides;
        // for example, assumeBackground true gives false (not foreground).
        if (!initialized) {
            return !assumeBackground;
        }
        return !background;
    }

    private void setBackground(boolean value) {
        List<Listener> copy;
        synchronized (this) {
            // Repeated reports of the same state are dropped, so listeners hear only real
            // transitions.
            if (background == value) {
                return;
            }
            background = value;
            // Listeners run on a copy after the lock is released, so a listener that calls
            // addListener does not change the list being iterated.
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onBackgroundStateChanged(value);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setBackground(false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setBackground(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            setBackground(true);
        }
    }
}
