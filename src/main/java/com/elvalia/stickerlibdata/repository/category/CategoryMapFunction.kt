package com.elvalia.stickerlibdata.repository.category

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function; apply passes the input straight to it.
 */
class CategoryMapFunction(@JvmField val function: (Any?) -> CompletableSource) :
    Function<Any?, CompletableSource> {
    override fun apply(o: Any): CompletableSource {
        return function(o)
    }
}
