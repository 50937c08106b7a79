package com.elvalia.stickerlibdata.repository.collection

import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function returning a String; apply only forwards the input.
 */
class StringMapFunction(@JvmField val function: (Any?) -> String) : Function<Any?, String> {
    override fun apply(o: Any): String {
        return function(o)
    }
}
