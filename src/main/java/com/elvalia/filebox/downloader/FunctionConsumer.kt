/*
 * Adapts a lambda into an RxJava Consumer that calls it with each value and discards the result.
 */
package com.elvalia.filebox.downloader

internal class FunctionConsumer<T>(
    private val kind: Int,
    private val function: (T) -> Any?
) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        when (kind) {
            0 -> function(t)
            else -> function(t)
        }
    }
}
