/*
 * Adds a Completable that, once subscribed, empties the category, collection and market tables in
 * turn and then completes.
 */
@file:JvmName("DBServiceLocatorKt")

package com.elvalia.stickerlibdata.data.db

import io.reactivex.Completable

fun StickerKeyboardDatabase.clearStickerDatabase(): Completable {
    return Completable.create { emitter ->
        getStickerCategoryDao().clearStickerCategories()
        getStickerCollectionDao().clearStickerCollections()
        getStickerMarketDao().clearStickerMarketEntities()
        emitter.onComplete()
    }
}
