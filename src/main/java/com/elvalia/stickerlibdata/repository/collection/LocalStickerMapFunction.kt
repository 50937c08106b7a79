package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import tb.d_2

/**
 * Wraps a lambda as d_2 returning LocalSticker; apply only forwards the input.
 */
class LocalStickerMapFunction(@JvmField val function: (Any?) -> LocalSticker) : d_2<Any?, LocalSticker> {
    override fun apply(o: Any?): LocalSticker {
        return function(o)
    }
}
