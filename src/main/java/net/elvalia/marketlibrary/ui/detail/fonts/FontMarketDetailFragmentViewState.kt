/*
 * Pairs the font detail screen's market model with the latest download result, which stays null
 * until a download reports.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import font.download.FontDownloadResult
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

data class FontMarketDetailFragmentViewState(
    val marketDetailModel: MarketDetailModel.Font,
    val multipleFontDownloadResponse: FontDownloadResult?
)
