/*
 * Tracks app locale settings and a registry of live delegates, and declares the per-activity or
 * per-dialog lifecycle and window operations that concrete delegates supply. Delegates register
 * weakly through addActiveDelegate and leave through removeActiveDelegate, and
 * findLocaleManagerService borrows a live delegate's context to reach the system locale service.
 * On API 33 and above, locales come from that service and storing goes through the executor. Below
 * it, cachedLocales and localesFromSettings are reconciled under localeLock so the in-memory list
 * and the stored tags match. Auto-storing depends on a manifest metadata flag that is read once
 * and cached.
 */
package exam.support;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class LocaleDelegate {
    /**
     * Runs the store tasks that persistLocales submits on API 33 and above.
     */
    public static AppLocalesStorage.SerialExecutor executor = new AppLocalesStorage.SerialExecutor(new AppLocalesStorage.ThreadExecutor());
    /**
     * getDefaultNightMode returns this starting value, and nothing in this class changes it.
     */
    public static int defaultNightMode = -100;
    /**
     * In-memory app locales used below API 33; null until persistLocales adopts a non-empty stored
     * list, so getStoredLocales can return null.
     */
    public static LocaleListCompat cachedLocales = null;
    /**
     * Last locales read from or written to storage; persistLocales compares it with cachedLocales
     * to decide whether a write is needed.
     */
    public static LocaleListCompat localesFromSettings = null;
    /**
     * Null means isAutoStoreEnabled has not yet read the manifest flag.
     */
    public static Boolean autoStoreLocales = null;
    /**
     * Set only after runStoreLocales has finished storing, which makes later API 33 persistLocales
     * calls return early.
     */
    public static boolean storeScheduled = false;
    /**
     * Weak references let delegates be collected without unregistering; cleared entries are pruned
     * whenever a delegate is removed or added again.
     */
    public static final ReferenceSet<WeakReference<LocaleDelegate>> activeDelegates = new ReferenceSet<>();
    public static final Object activeDelegatesLock = new Object();
    /**
     * Guards cachedLocales and localesFromSettings in the pre-API 33 branch of persistLocales.
     */
    public static final Object localeLock = new Object();

    public static class LocaleManagerApi33 {
        /**
         * The argument must be a LocaleManager, such as the object findLocaleManagerService
         * returns, or the cast throws ClassCastException.
         */
        public static LocaleList getSystemLocales(Object obj) {
            return ((LocaleManager) obj).getApplicationLocales();
        }

        public static void setSystemLocales(Object obj, LocaleList localeList) {
            ((LocaleManager) obj).setApplicationLocales(localeList);
        }
    }

    /**
     * Stores first and sets the flag afterwards, so if storeLocales throws, the flag stays false
     * and a later persistLocales call queues another attempt.
     */
    public static void runStoreLocales(Context context) {
        AppLocalesStorage.storeLocales(context);
        storeScheduled = true;
    }

    public static class LocaleListHelper {
        /**
         * Takes a comma-separated tag list; for example "en-US,fr" gives a list of two locales.
         */
        public static LocaleList parseLanguageTags(String str) {
            return LocaleList.forLanguageTags(str);
        }
    }

    /**
     * Does nothing here; wrapContext calls it before returning the context unchanged.
     */
    @Deprecated
    public void attachBaseContext(Context context) {}

    /**
     * Null by default, which makes findLocaleManagerService pass over this delegate.
     */
    public Context getActivityContext() {
        return null;
    }

    /**
     * Returns the same number that defaultNightMode starts with.
     */
    public int getLocalNightMode() {
        return -100;
    }

    public abstract void onDestroy();
    public abstract void onPause();
    public abstract void onPostCreate(Bundle bundle);
    public abstract void onResume();
    public abstract void onSaveInstanceState(Bundle bundle);
    public abstract void onStart();
    public abstract void onStop();

    public void setTheme(int themeResId) {}

    // Looks up the "locale" system service through the first delegate that still has a context.
    public static Object findLocaleManagerService() {
        // Cleared references and delegates without a context are skipped; if none qualifies, the
        // method returns null.
        Iterator<WeakReference<LocaleDelegate>> iterator = activeDelegates.iterator();
        while (iterator.hasNext()) {
            LocaleDelegate next = iterator.next().get();
            if (next != null) {
                Context activityContext = next.getActivityContext();
                if (activityContext != null) {
                    return activityContext.getSystemService("locale");
                }
            }
        }
        return null;
    }

    /**
     * Activity and dialog delegates use the same implementation class and differ only in the host
     * passed in.
     */
    public static LocaleDelegate createForActivity(Activity activity, AppCompatCallback callback) {
        return new LocaleDelegateImpl(activity, callback);
    }

    public static LocaleDelegate createForDialog(Dialog dialog, AppCompatCallback callback) {
        return new LocaleDelegateImpl(dialog, callback);
    }

    /**
     * Returns the raw cache, which may be null, unlike getApplicationLocales2.
     */
    public static LocaleListCompat getStoredLocales() {
        return cachedLocales;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /**
     * Only forwards the flag to LocalStorePrefs; the autoStoreLocales value cached by
     * isAutoStoreEnabled is left as it is.
     */
    public static void setLocalStoreEnabled(boolean autoStore) {
        LocalStorePrefs.setEnabled(autoStore);
    }

    public static LocaleListCompat getApplicationLocales2() {
        // On API 33 and above the answer comes only from the system service and never from
        // cachedLocales; below it, only from cachedLocales. In both cases a missing source gives
        // an empty list, not null.
        if (AndroidVersion.isAtLeastApi33()) {
            Object dependency = findLocaleManagerService();
            if (dependency != null) {
                return LocaleListCompat.wrap(LocaleManagerApi33.getSystemLocales(dependency));
            }
        } else {
            LocaleListCompat locales = cachedLocales;
            if (locales != null) {
                return locales;
            }
        }
        return LocaleListCompat.getEmptyLocaleList();
    }

    // Keeps the stored app locales and the requested ones in sync, when auto-storing is enabled.
    public static void persistLocales(Context context) {
        if (isAutoStoreEnabled(context)) {
            if (AndroidVersion.isAtLeastApi33()) {
                // Once a store task has completed, later calls stop scheduling; calls made before
                // it completes each queue another task.
                if (storeScheduled) {
                    return;
                }
                executor.execute(() -> runStoreLocales(context));
            } else {
                synchronized (localeLock) {
                    // With no cache yet, stored tags are read at most once and adopted if
                    // non-empty, and nothing is written back in this pass.
                    if (cachedLocales == null) {
                        if (localesFromSettings == null) {
                            localesFromSettings = LocaleListCompat.forLanguageTags(AppLocalesStorage.readLocales(context));
                        }
                        // An empty stored list leaves cachedLocales null, so
                        // getApplicationLocales2 keeps returning an empty list below API 33.
                        if (localesFromSettings.isEmpty()) {
                            return;
                        } else {
                            cachedLocales = localesFromSettings;
                        }
                    } else if (!cachedLocales.equals(localesFromSettings)) {
                        localesFromSettings = cachedLocales;
                        AppLocalesStorage.writeLocales(context, localesFromSettings.toLanguageTags());
                    }
                }
            }
        }
    }

    public static boolean isAutoStoreEnabled(Context context) {
        // The metadata is read only on the first call; after that the cached Boolean answers.
        if (autoStoreLocales == null) {
            try {
                Bundle bundle = ContextUtils.getApplicationInfo(context).metaData;
                if (bundle != null) {
                    // Bundle.getBoolean yields false when the key is absent.
                    autoStoreLocales = bundle.getBoolean("autoStoreLocales");
                } else {
                    autoStoreLocales = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package entry counts as disabled instead of being propagated.
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales.booleanValue();
    }

    // Drops the given delegate and any cleared references.
    public static void removeDelegateReference(LocaleDelegate localeDelegate) {
        // Callers already holding activeDelegatesLock re-enter it here, because Java monitors are
        // reentrant.
        synchronized (activeDelegatesLock) {
            Iterator<WeakReference<LocaleDelegate>> iterator = activeDelegates.iterator();
            while (iterator.hasNext()) {
                LocaleDelegate next = iterator.next().get();
                // Delegates are matched by identity, and a null referent means the delegate was
                // already collected.
                if (next == localeDelegate || next == null) {
                    iterator.remove();
                }
            }
        }
    }

    public static void addActiveDelegate(LocaleDelegate localeDelegate) {
        synchronized (activeDelegatesLock) {
            // Removing first keeps a repeated add from leaving two references to the same
            // delegate, and also prunes cleared entries.
            removeDelegateReference(localeDelegate);
            activeDelegates.add(new WeakReference<>(localeDelegate));
        }
    }

    public static void removeActiveDelegate(LocaleDelegate localeDelegate) {
        synchronized (activeDelegatesLock) {
            removeDelegateReference(localeDelegate);
        }
    }

    /**
     * Returns the context it receives; subclasses hook in through attachBaseContext.
     */
    public Context wrapContext(Context context) {
        attachBaseContext(context);
        return context;
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract <T extends View> T findViewById(int id);

    public abstract ActionBar getActionBar();

    public abstract DrawerToggleDelegate getDrawerToggleDelegate();

    public abstract MenuInflater getMenuInflater();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onCreate(Bundle bundle);

    public abstract boolean requestWindowFeature(int featureId);
    
    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setLocalNightMode(int mode);

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {}

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTitle(CharSequence title);

    public abstract void invalidateOptionsMenu();

    public abstract ActionMode startSupportActionMode(ActionMode.Callback callback);
}
