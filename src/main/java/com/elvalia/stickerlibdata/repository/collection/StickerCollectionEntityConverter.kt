package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import io.reactivex.functions.Function

/**
 * Wraps a lambda as Function returning StickerCollectionEntity; apply only forwards the input.
 */
class StickerCollectionEntityConverter(@JvmField val function: (Any?) -> StickerCollectionEntity) : Function<Any?, StickerCollectionEntity> {
    override fun apply(o: Any): StickerCollectionEntity {
        return function(o)
    }
}
