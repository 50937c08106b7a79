package bundleutil

import android.os.Bundle
import android.os.IBinder

/**
 * Inserts an IBinder value into the mapping of the underlying Bundle, replacing
 * any existing value for the given key. The value may be null.
 *
 * @param key a String
 * @param value an IBinder object, or null
 */
operator fun Bundle.set(key: String, value: IBinder?) = putBinder(key, value)
