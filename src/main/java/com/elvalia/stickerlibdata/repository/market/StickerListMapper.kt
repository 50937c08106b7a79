/*
 * Adapts a lambda that returns a list into an RxJava Function, passing input straight through.
 */
package com.elvalia.stickerlibdata.repository.market

import io.reactivex.functions.Function

internal class StickerListMapper<T, R>(private val transform: (T) -> (List<R>))
    : Function<T, List<R>> {

    override fun apply(t: T & Any) : List<R> {
        return transform(t)
    }
}
