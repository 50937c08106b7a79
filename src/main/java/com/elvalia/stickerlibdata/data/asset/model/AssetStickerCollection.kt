/*
 * A StickerCollection of drawable-backed stickers. empty() returns a placeholder with collectionId
 * -1, no stickers and collectionNameRes -1. Its other fields keep their defaults: not premium, and
 * available for PHOTO and VIDEO.
 */
package com.elvalia.stickerlibdata.data.asset.model

import com.elvalia.stickerlibdata.data.AppType
import com.elvalia.stickerlibdata.data.StickerCollection

data class AssetStickerCollection(
    override val collectionId: Int,
    val stickerList: ArrayList<AssetSticker>,
    val availableAppTypes: List<String> = arrayListOf(AppType.PHOTO.typeName, AppType.VIDEO.typeName),
    val collectionNameRes: Int = -1,
    override val isPremium: Boolean = false
) : StickerCollection {

    companion object {
        fun empty(): AssetStickerCollection {
            return AssetStickerCollection(
                collectionId = -1,
                stickerList = arrayListOf(),
                collectionNameRes = -1
            )
        }
    }
}
