package com.elvalia.stickerlibdata.repository.category

import tb.d_2

/**
 * Wraps a lambda as d_2 returning a list; apply only forwards the input.
 */
class CategoryListMapFunction(@JvmField val function: (Any?) -> List<*>) :
    d_2<Any?, List<*>> {
    override fun apply(o: Any?): List<*> {
        return function(o)
    }
}
