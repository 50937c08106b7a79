/*
 * Adapts a lambda that builds a StickerCollectionEntity into an RxJava Function. Apply forwards
 * its input unchanged, so all mapping logic and any thrown error come from the lambda.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import io.reactivex.functions.Function

internal class StickerCollectionEntityMapper<T>(private val transform: (T)
                                                                -> StickerCollectionEntity)
    : Function<T, StickerCollectionEntity> {
    override fun apply(t: T & Any): StickerCollectionEntity {
        return transform(t)
    }
}
