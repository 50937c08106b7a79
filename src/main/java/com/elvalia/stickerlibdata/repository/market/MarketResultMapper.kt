package com.elvalia.stickerlibdata.repository.market

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Turns a lambda into an RxJava Function yielding CompletableSource, with no extra behavior.
 */
internal class MarketResultMapper<T>(private val transform: (T) -> (CompletableSource))
    : Function<T, CompletableSource> {

    override fun apply(t: T & Any) : CompletableSource {
        return transform(t)
    }
}
