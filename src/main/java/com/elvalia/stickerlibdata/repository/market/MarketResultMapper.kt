package com.elvalia.stickerlibdata.repository.market

import qb.e_2
import io.reactivex.functions.Function

/**
 * Turns a lambda into an RxJava Function yielding e_2, with no extra behavior.
 */
internal class MarketResultMapper<T>(private val transform: (T) -> (e_2))
    : Function<T, e_2> {

    override fun apply(t: T) : e_2 {
        return transform(t)
    }
}
