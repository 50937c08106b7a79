/*
 * Adapts a Kotlin function to an RxJava Consumer; kind never changes the outcome, since every
 * branch invokes the callback.
 */
package com.elvalia.fontslib.repository

import io.reactivex.functions.Consumer

class Function1Consumer<T>(
    val kind: Int,
    val callback: Function1<T, Unit>
) : Consumer<T> {

    // Every kind forwards the value to the callback
    override fun accept(o: T) {
        when (kind) {
            0 -> callback.invoke(o)
            1 -> callback.invoke(o)
            2 -> callback.invoke(o)
            else -> callback.invoke(o)
        }
    }
}
