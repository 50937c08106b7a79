/*
 * Turns a failed market collection download into a recorded ERROR status. It posts the status to
 * the repository's fetching status store, keyed by the market group id, and then returns an empty
 * remote collection so the stream goes on instead of failing.
 */
package com.elvalia.stickerlibdata.repository.market

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCollection
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import app.result.Resource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class MarketErrorHandler(
    private val marketItem: StickerMarketEntity,
    private val repository: StickerMarketRepository,
    private val totalDownloadedSticker: Ref.IntRef
) : Function<Throwable, RemoteStickerCollection> {

    override fun apply(t: Throwable): RemoteStickerCollection {
        // The downloaded count is read from the shared IntRef when the error happens, so it
        // includes items counted before the failure. The total is set to 0.
        repository.fetchingStatusStore.updateFetchingData(
            marketItem.marketGroupId,
            Resource(
                Status.ERROR,
                FetchingData(
                    marketId = marketItem.marketGroupId,
                    downloadedCollectionItemCount = totalDownloadedSticker.element,
                    totalCollectionItemCount = 0
                ),
                t
            )
        )
        // An empty collection is emitted in place of the error, so later steps see no items rather
        // than the exception.
        return RemoteStickerCollection.empty()
    }
}
