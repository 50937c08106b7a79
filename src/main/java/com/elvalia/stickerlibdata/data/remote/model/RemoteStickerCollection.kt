/*
 * Holds a sticker collection received from the remote side as a StickerCollection, with its name,
 * stickers, supported app types and per-locale names, plus a factory for a blank placeholder.
 */
package com.elvalia.stickerlibdata.data.remote.model

import com.elvalia.stickerlibdata.data.StickerCollection

data class RemoteStickerCollection(
    override val collectionId: Int,
    override val isPremium: Boolean = true,
    val collectionName: String,
    val collectionStickers: List<RemoteSticker>,
    val availableAppTypes: List<String>?,
    val localeNames: List<LocaleName>
) : StickerCollection {

    override fun isEmpty(): Boolean = super<StickerCollection>.isEmpty()

    companion object {
        // The placeholder uses id -1, sets isPremium to false instead of the true default, and
        // gives availableAppTypes an empty list rather than null.
        fun empty(): RemoteStickerCollection {
            return RemoteStickerCollection(
                collectionId = -1,
                isPremium = false,
                collectionName = "",
                collectionStickers = ArrayList(),
                availableAppTypes = ArrayList(),
                localeNames = ArrayList()
            )
        }
    }
}
