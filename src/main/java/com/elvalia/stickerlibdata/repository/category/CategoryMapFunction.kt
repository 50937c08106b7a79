package com.elvalia.stickerlibdata.repository.category

import qb.e_2
import tb.d_2

/**
 * Wraps a lambda as d_2; apply passes the input straight to it.
 */
class CategoryMapFunction(@JvmField val function: (Any?) -> e_2) :
    d_2<Any?, e_2> {
    override fun apply(o: Any?): e_2 {
        return function(o)
    }
}
