/*
 * Snapshot of a sticker collection while it downloads: the entity's fields plus a collection
 * version and a sticker count.
 */
package com.elvalia.stickerlibdata.repository.collection.downloading

import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.data.remote.model.LocaleName

/**
 * The id and premium flag satisfy StickerCollection.
 */
class DownloadingStickerCollection(
    override val collectionId: Int,
    override val isPremium: Boolean,
    val collectionName: String,
    val collectionStickers: List<LocalSticker>,
    val availableAppTypes: List<String>,
    val localeNames: List<LocaleName>,
    val stickerCollectionVersion: Int,
    val stickerCollectionStickerCount: Int,
) : StickerCollection
