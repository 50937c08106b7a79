/*
 * Progress record for one collection's fetch: id, premium flag, fetch state, and downloaded versus
 * total item counts. The default id is -1.
 */
package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.stickerlibdata.data.StickerCollection

data class FetchingStickerCollection(
    override val collectionId: Int = -1,
    override val isPremium: Boolean = false,
    val collectionDataFetchState: CollectionDataFetchState = CollectionDataFetchState.NONE,
    val downloadedItemCount: Int = 1,
    val totalItemCount: Int = 1
) : StickerCollection
