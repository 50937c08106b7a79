/*
 * Adapts a lambda that returns a SingleSource into the RxJava Function shape that flatMap
 * operators expect, and adds no behavior of its own.
 */
package com.elvalia.stickerlibdata.repository.market

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class CollectionResultMapper<T, R>(private val transform: (T) -> (SingleSource<R>))
    : Function<T, SingleSource<R>> {

    override fun apply(t: T & Any) : SingleSource<R> {
        return transform(t)
    }
}
