/*
 * Wraps a lambda that produces a StickerCollectionEntity as an RxJava Function. It has the same
 * shape as StickerCollectionEntityMapper and only delegates to the lambda.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import io.reactivex.functions.Function

internal class StickerCollectionMapper<T>(private val transform: (T)
                                                                -> StickerCollectionEntity)
    : Function<T, StickerCollectionEntity> {
    override fun apply(t: T & Any): StickerCollectionEntity {
        return transform(t)
    }
}
