package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import tb.d_2

/**
 * Wraps a lambda as d_2 returning StickerCollectionEntity; apply only forwards the input.
 */
class StickerCollectionEntityMapFunction(@JvmField val function: (Any?) -> StickerCollectionEntity) : d_2<Any?, StickerCollectionEntity> {
    override fun apply(o: Any?): StickerCollectionEntity {
        return function(o)
    }
}
