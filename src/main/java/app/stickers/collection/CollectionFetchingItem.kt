/*
 * Data wrapper holding one fetching sticker collection, compared by value.
 */
package app.stickers.collection

import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection

data class CollectionFetchingItem(val fetchingStickerCollection: FetchingStickerCollection)
