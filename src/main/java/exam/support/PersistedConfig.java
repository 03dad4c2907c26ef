/*
 * Holds the shared preferences behind a set of settings and returns the same instance through
 * getPreferences.
 */
package exam.support;

import android.content.SharedPreferences;

/**
 * Settings kept in shared preferences.
 */
public class PersistedConfig {
    public final SharedPreferences preferences;

    public PersistedConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
