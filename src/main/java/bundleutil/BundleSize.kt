package bundleutil

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * Inserts a Size value into the mapping of the underlying Bundle, replacing
 * any existing value for the given key. The value may be null.
 */
operator fun Bundle.set(key: String, value: Size?) = putSize(key, value)

/**
 * Inserts a SizeF value into the mapping of the underlying Bundle, replacing
 * any existing value for the given key. The value may be null.
 */
operator fun Bundle.set(key: String, value: SizeF?) = putSizeF(key, value)
