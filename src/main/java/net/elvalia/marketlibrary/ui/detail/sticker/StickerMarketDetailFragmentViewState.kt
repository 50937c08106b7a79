/*
 * Immutable state for the sticker market detail screen: the sticker plus its latest download
 * Resource, from which a progress percentage is derived.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import app.result.Resource
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

data class StickerMarketDetailFragmentViewState(
    val sticker: MarketDetailModel.Sticker,
    val downloadFetchingData: Resource<FetchingData>?
) {

    fun getProgressPercent(): Int {
        val totalCount = downloadFetchingData?.data?.totalCollectionItemCount ?: 0
        val current = downloadFetchingData?.data?.downloadedCollectionItemCount ?: 0
        // With 3 of 8 items downloaded, 3 / 8.0 * 100 = 37.5 is truncated to 37. A missing
        // Resource, a zero total or zero downloaded items give 0.
        return if (totalCount > 0 && current > 0) {
            (current / totalCount.toDouble() * 100).toInt()
        } else {
            0
        }
    }
}
