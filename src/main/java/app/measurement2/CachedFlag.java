/*
 * Holds a named flag whose value comes from a ValueSource, with a default as fallback. Calling
 * resolve off the path where hp0.a() is true refreshes cachedValue for every flag in
 * FlagRegistry.flags, then reads this flag's source again. Errors from a source never reach the
 * caller and end in the default value.
 */
package app.measurement2;

import com.google.android.gms.internal.ads.hp0;

public final class CachedFlag<V> {
    public final ValueSource<V> source;
    public final Object instanceLock = new Object();
    public volatile V cachedValue = null;
    public static final Object sharedLock = new Object();
    public final V defaultValue;
    public final String flagName;

    /**
     * Returns the override when given. Otherwise refreshes the cached values of all registered flags
     * and reads this flag from its source, falling back to the default value.
     */
    public final V resolve(V override) {
        // The empty block only waits for any thread holding instanceLock; nothing is read under
        // it.
        synchronized (instanceLock) {}
        if (override != null) {
            return override;
        }
        // While androidx.lifecycle.l0_2.b is null, neither the cache nor the source is consulted.
        if (androidx.lifecycle.l0_2.b == null) {
            return defaultValue;
        }
        synchronized (sharedLock) {
            // When hp0.a() is true, the cached value is served without any refresh, and a null
            // cache means the default.
            if (hp0.a()) {
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }
        try {
            // Each flag gets its source's value, or null when it has no source or its source
            // throws IllegalStateException. A SecurityException ends the loop, so flags already
            // passed keep their new values and later ones keep their old ones.
            for (CachedFlag flag : FlagRegistry.flags) {
                if (hp0.a()) { throw new IllegalStateException("Refreshing flag cache must be done on a worker thread."); }
                Object sourceValue = null;
                try {
                    if (flag.source != null) {
                        sourceValue = flag.source.get();
                    }
                } catch (IllegalStateException ignored) {
                    sourceValue = null;
                }
                synchronized (sharedLock) {
                    flag.cachedValue = sourceValue;
                }
            }
        } catch (SecurityException ignored) {
            // Leave the cached values unchanged
        }

        // The result comes from a fresh source read, not from the cachedValue just stored.
        if (source == null) {
            return defaultValue;
        }
        try {
            return source.get();
        } catch (SecurityException ignored) {
            return defaultValue;
        } catch (IllegalStateException ignored) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public CachedFlag(String flagName, Object defaultValue, ValueSource source) {
        this.flagName = flagName;
        // The unchecked cast never fails here; a wrong type only shows where the V result is used.
        this.defaultValue = (V) defaultValue;
        this.source = source;
    }

    public CachedFlag() {
        // Always throws NullPointerException, so instances come only from the three-argument
        // constructor.
        throw null;
    }
}
