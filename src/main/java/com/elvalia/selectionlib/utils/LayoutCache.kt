/*
 * Holds one process-wide LruCache of up to 50 entries; each entry counts as 1, so the limit is an
 * entry count.
 */
package com.elvalia.selectionlib.utils

import android.util.LruCache

object LayoutCache {
    val cache = object : LruCache<Any, Any>(50) {
        override fun sizeOf(key: Any, value: Any): Int {
            return 1
        }

        // Returning null means a miss yields null, and callers build and put the value.
        override fun create(key: Any): Any? {
            return null
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: Any,
            oldValue: Any,
            newValue: Any?,
        ) {

        }
    }
}
