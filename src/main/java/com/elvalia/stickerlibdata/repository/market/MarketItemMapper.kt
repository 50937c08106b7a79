package com.elvalia.stickerlibdata.repository.market

import io.reactivex.functions.Function
import qb.e_2

/**
 * Lets a plain lambda serve where RxJava expects a Function to e_2.
 */
internal class MarketItemMapper<T>(private val transform: (T) -> e_2) :
    Function<T, e_2> {

    override fun apply(t: T): e_2 {
        return transform(t)
    }
}
