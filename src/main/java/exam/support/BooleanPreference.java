/*
 * Caches one boolean from the owner's SharedPreferences: getValue reads the key on its first call,
 * using defaultValue when the key is absent, then returns the field, while setValue writes through
 * with apply and updates the field.
 */
package exam.support;

import android.content.SharedPreferences;

/** Boolean preference that is read lazily and cached after the first read. */
public final class BooleanPreference {
    public final String key;
    public final boolean defaultValue;
    public final PersistedConfig owner;
    public boolean value;
    public boolean loaded;

    public BooleanPreference(PersistedConfig storage, String key, boolean defaultValue) {
        owner = storage;
        // An empty key is rejected here, after owner has already been assigned.
        Preconditions3.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor =  owner.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();

        this.value = value;
    }

    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = owner.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }
}
