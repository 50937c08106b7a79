package com.elvalia.stickerlibdata.repository.market

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts a lambda producing SingleSource<R> into an RxJava Function.
 */
internal class StickerResultMapper<T, R>(private val transform: (T) -> (SingleSource<R>))
    : Function<T, SingleSource<R>> {

    override fun apply(t: T & Any) : SingleSource<R> {
        return transform(t)
    }
}
