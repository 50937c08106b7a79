package com.elvalia.stickerlibdata.repository.market

import io.reactivex.functions.Function
import io.reactivex.CompletableSource

/**
 * Lets a plain lambda serve where RxJava expects a Function to CompletableSource.
 */
internal class MarketItemMapper<T>(private val transform: (T) -> CompletableSource) :
    Function<T, CompletableSource> {

    override fun apply(t: T & Any): CompletableSource {
        return transform(t)
    }
}
