package app.drawables

import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity

/**
 * CollectionNotDownloadedItem is a data class containing collectionEntity item.
 * It holds a sticker collection that has not been downloaded.
 *
 */
data class CollectionNotDownloadedItem(val collectionEntity: StickerCollectionEntity)
