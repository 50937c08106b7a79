package com.elvalia.selectionlib.ui.modify

import tb.c_2

/**
 * Lets a Kotlin lambda be passed wherever a c_2 is expected.
 */
class FunctionConsumer<T>(val type: Int, val callback: (T) -> Unit) : c_2<T> {
    // Every variant forwards the value to the wrapped function
    override fun accept(t: T) {
        callback(t)
    }
}
