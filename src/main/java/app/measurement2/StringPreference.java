/*
 * Caches one SharedPreferences string, looked up by key in storage's preferences. The first
 * getValue reads it, and later calls return the cached copy without reading storage again.
 */
package app.measurement2;

import android.content.SharedPreferences;

public final class StringPreference {
    public final String key;
    public String cachedValue;
    public boolean loaded;
    public final PreferenceStorage storage;

    public StringPreference(PreferenceStorage storage, String key) {
        this.storage = storage;
        com.google.android.gms.common.internal.i_2.e(key);
        this.key = key;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // A missing key gives null, which is cached like any value and doesn't cause a second
            // read.
            this.cachedValue = this.storage.getPreferences().getString(this.key, null);
        }
        return this.cachedValue;
    }

    public final void setValue(String value) {
        android.content.SharedPreferences.Editor editor = this.storage.getPreferences().edit();
        editor.putString(this.key, value);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a first getValue after this returns the new value.
        editor.apply();
        this.cachedValue = value;
    }
}
