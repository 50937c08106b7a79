package com.elvalia.stickerlibdata.repository.category

import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function returning a list; apply only forwards the input.
 */
class CategoryListMapFunction(@JvmField val function: (Any?) -> List<*>) :
    Function<Any?, List<*>> {
    override fun apply(o: Any): List<*> {
        return function(o)
    }
}
