package com.elvalia.stickerlibdata.repository.collection

import qb.x_2
import tb.d_2

/**
 * Wraps a lambda as d_2 returning x_2; apply only forwards the input.
 */
class CollectionResultConverter(@JvmField val function: (Any?) -> x_2<*>) :
    d_2<Any?, x_2<*>> {
    override fun apply(o: Any?): x_2<*> {
        return function(o)
    }
}
