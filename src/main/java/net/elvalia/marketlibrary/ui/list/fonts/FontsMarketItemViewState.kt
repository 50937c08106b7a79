/*
 * Pairs a market item with its latest download result. The fragment checks isAllFontsDownloaded to
 * choose between notifying the parent and downloading.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import com.elvalia.fontslib.model.DisplayListType
import com.elvalia.fontslib.model.MarketItem
import font.download.FontDownloadResult

data class FontsMarketItemViewState(
    val marketItem: MarketItem,
    var multipleFontDownloadResponse: FontDownloadResult? = null
) {

    /**
     * Returns true for an empty font list, because all is true when there are no elements.
     */
    val isAllFontsDownloaded: Boolean
        get() {

            val fontItemList = marketItem.fontItemList
            return fontItemList.all {
                it.isDownloaded || it.displayListType == DisplayListType.MAIN
            }
        }

}
