/*
 * Adapts a lambda that builds a LocalSticker into an RxJava Function, and apply only forwards its
 * argument to that lambda.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import io.reactivex.functions.Function

internal class LocalStickerMapper<T>(private val transform: (T) -> LocalSticker) :
    Function<T, LocalSticker> {

    override fun apply(t: T & Any): LocalSticker {
        return transform(t)
    }
}
