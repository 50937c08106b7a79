package com.elvalia.stickerlibdata.data

/**
 * A collection of stickers inside a category. Id -1 marks the placeholder a source emits first.
 */
interface StickerCollection {
    val collectionId: Int
    val isPremium: Boolean

    fun isEmpty(): Boolean = collectionId == -1
}
