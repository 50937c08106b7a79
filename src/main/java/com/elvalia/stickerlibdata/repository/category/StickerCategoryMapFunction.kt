package com.elvalia.stickerlibdata.repository.category

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function returning ObservableSource; apply only forwards the input.
 */
class StickerCategoryMapFunction(@JvmField val function: (Any?) -> ObservableSource<*>) :
    Function<Any?, ObservableSource<*>> {
    override fun apply(o: Any): ObservableSource<*> {
        return function(o)
    }
}
