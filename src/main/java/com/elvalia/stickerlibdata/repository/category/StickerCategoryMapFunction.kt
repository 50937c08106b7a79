package com.elvalia.stickerlibdata.repository.category

import qb.q_2
import tb.d_2

/**
 * Wraps a lambda as d_2 returning q_2; apply only forwards the input.
 */
class StickerCategoryMapFunction(@JvmField val function: (Any?) -> q_2<*>) :
    d_2<Any?, q_2<*>> {
    override fun apply(o: Any?): q_2<*> {
        return function(o)
    }
}
