package com.elvalia.stickerlibdata.repository.market

import qb.x_2
import io.reactivex.functions.Function

/**
 * RxJava Function wrapper; apply delegates straight to transform and adds no logic.
 */
internal class CollectionResultMapper<T, R>(private val transform: (T) -> (x_2<R>))
    : Function<T, x_2<R>> {

    override fun apply(t: T) : x_2<R> {
        return transform(t)
    }
}
