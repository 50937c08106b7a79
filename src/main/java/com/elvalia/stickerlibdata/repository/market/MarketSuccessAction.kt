/*
 * When run, marks a market's fetch as finished by posting a SUCCESS entry to the repository's
 * fetching status store, keyed by the market group id. The downloaded count comes from an IntRef
 * that is shared with other steps. It is read only at run time, so it includes whatever those
 * steps added before completion.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import app.result.Resource
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

internal class MarketSuccessAction(
    private val collectionEntity: StickerCollectionEntity,
    private val marketItem: StickerMarketEntity,
    private val repository: StickerMarketRepository,
    private val totalDownloadedSticker: Ref.IntRef
) : Action {

    override fun run() {
        // The total is the size of the collection's sticker list. For example, 12 stickers with 12
        // counted reports 12 of 12. The error slot is null.
        repository.fetchingStatusStore.updateFetchingData(
            marketItem.marketGroupId,
            Resource(
                Status.SUCCESS,
                FetchingData(
                    marketId = marketItem.marketGroupId,
                    downloadedCollectionItemCount = totalDownloadedSticker.element,
                    totalCollectionItemCount = collectionEntity.collectionStickers.size
                ),
                null
            )
        )
    }
}
