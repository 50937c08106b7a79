/*
 * Takes each font download result, attaches it to the list item in the view model's current state,
 * and republishes that state so observers redraw the list.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import font.download.FontDownloadResult
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class DownloadResultHandler(
    private val viewModel: FontsMarketFragmentViewModel,
    private val marketDetailModel: MarketDetailModel.Font
) : (FontDownloadResult) -> Unit {

    override fun invoke(it: FontDownloadResult) {

        val existingFontsMarketFragmentViewState = viewModel.viewState.value!!

        val resourceData = existingFontsMarketFragmentViewState.fontMarketListResource.data

        // Items are matched by market group id. If none matches, nothing is attached, but the
        // state is still republished.
        val selectedMarketFragmentViewStateItem = resourceData?.firstOrNull {
            it.marketItem.marketGroupId == marketDetailModel.marketItem.marketGroupId
        }

        selectedMarketFragmentViewStateItem?.let { font ->

            font.multipleFontDownloadResponse = it

        }

        viewModel.viewState.value = existingFontsMarketFragmentViewState

    }
}
