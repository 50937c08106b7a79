package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function returning LocalSticker; apply only forwards the input.
 */
class LocalStickerMapFunction(@JvmField val function: (Any?) -> LocalSticker) : Function<Any?, LocalSticker> {
    override fun apply(o: Any): LocalSticker {
        return function(o)
    }
}
