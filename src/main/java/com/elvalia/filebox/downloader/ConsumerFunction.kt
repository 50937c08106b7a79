/*
 * Wraps one lambda so it works as an RxJava Consumer that drops the result and as a Function whose
 * result is cast to StickerCollectionEntity.
 */
package com.elvalia.filebox.downloader

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity

class ConsumerFunction<T : Any>(
    private val function: (T) -> Any?
) : io.reactivex.functions.Consumer<T>, io.reactivex.functions.Function<T, StickerCollectionEntity> {

    override fun accept(t: T) {
        function(t)
    }

    override fun apply(t: T): StickerCollectionEntity {
        return function(t) as StickerCollectionEntity
    }
}
