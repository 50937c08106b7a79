package com.elvalia.filebox.downloader

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity

class ConsumerFunction<T>(
    private val function: (T) -> Any?
) : tb.c_2<T>, tb.d_2<T, StickerCollectionEntity> {

    override fun accept(t: T) {
        function(t)
    }

    /**
     * Throws when function returns anything other than a StickerCollectionEntity, including null.
     */
    override fun apply(t: T): StickerCollectionEntity {
        return function(t) as StickerCollectionEntity
    }
}
