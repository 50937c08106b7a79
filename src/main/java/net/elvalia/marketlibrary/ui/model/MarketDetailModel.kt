package net.elvalia.marketlibrary.ui.model

import android.os.Parcelable
import com.elvalia.fontslib.model.DisplayListType
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import kotlinx.parcelize.Parcelize

/**
 * A market item shown in detail, either a font pack or a sticker pack.
 */
sealed class MarketDetailModel : Parcelable {

    /**
     * With an empty fontItemList, isFullyAvailable returns true, since all() holds for no
     * elements.
     */
    @Parcelize
    data class Font(val marketItem: MarketItem) : MarketDetailModel() {
        /**
         * True if every font of this pack is downloaded, or every font belongs
         * to the main display list.
         */
        fun isFullyAvailable(): Boolean =
            marketItem.fontItemList.all { it.isDownloaded } ||
                marketItem.fontItemList.all { it.displayListType == DisplayListType.MAIN }
    }

    @Parcelize
    data class Sticker(val marketItem: StickerMarketEntity) : MarketDetailModel()

    /**
     * The type prefix keeps font and sticker groups apart: group id 5 gives "market_font_5" and
     * "market_sticker_5".
     */
    fun buildCacheKey(): String = when (this) {
        is Font -> "market_font_${marketItem.marketGroupId}"
        is Sticker -> "market_sticker_${marketItem.marketGroupId}"
    }
}
