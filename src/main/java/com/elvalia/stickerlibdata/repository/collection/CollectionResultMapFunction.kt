package com.elvalia.stickerlibdata.repository.collection

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function returning SingleSource; apply only forwards the input.
 */
class CollectionResultMapFunction(@JvmField val function: (Any?) -> SingleSource<*>) : Function<Any?, SingleSource<*>> {
    override fun apply(o: Any): SingleSource<*> {
        return function(o)
    }
}
