package com.elvalia.stickerlibdata.repository.market

import qb.x_2
import io.reactivex.functions.Function

/**
 * Adapts a lambda producing x_2<R> into an RxJava Function.
 */
internal class StickerResultMapper<T, R>(private val transform: (T) -> (x_2<R>))
    : Function<T, x_2<R>> {

    override fun apply(t: T) : x_2<R> {
        return transform(t)
    }
}
