/*
 * Pushes download progress into the detail screen's state, keeping only updates whose market id
 * matches this sticker's market group id. Other markets' updates are dropped.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import app.result.Resource
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class InitializeFetchingObserver(
    private val marketDetailModel: MarketDetailModel.Sticker,
    private val viewModel: StickerMarketDetailViewModel
) : (Resource<FetchingData>) -> Unit {
    override fun invoke(fetchingData: Resource<FetchingData>) {
        if (fetchingData.data?.marketId == marketDetailModel.marketItem.marketGroupId) {
            // The !! requires viewState to already hold a value; otherwise a matching update
            // throws.
            viewModel.viewState.value = viewModel.viewState.value!!.copy(
                downloadFetchingData = fetchingData
            )
        }
    }
}
