/*
 * Data wrapper holding one downloading sticker collection, compared by value.
 */
package app.stickers.collection

import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingStickerCollection

data class CollectionDownloadingItem(val stickerCollection: DownloadingStickerCollection)
