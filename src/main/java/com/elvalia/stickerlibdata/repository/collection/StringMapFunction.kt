package com.elvalia.stickerlibdata.repository.collection

import tb.d_2

/**
 * Wraps a lambda as d_2 returning a String; apply only forwards the input.
 */
class StringMapFunction(@JvmField val function: (Any?) -> String) : d_2<Any?, String> {
    override fun apply(o: Any?): String {
        return function(o)
    }
}
