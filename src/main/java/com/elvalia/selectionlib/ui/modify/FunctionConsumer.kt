package com.elvalia.selectionlib.ui.modify

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin lambda be passed wherever a Consumer is expected.
 */
class FunctionConsumer<T>(val type: Int, val callback: (T) -> Unit) : Consumer<T> {
    // Every variant forwards the value to the wrapped function
    override fun accept(t: T) {
        callback(t)
    }
}
