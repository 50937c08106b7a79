/*
 * Wraps either a font market item or a sticker market entity so one Parcelable type can carry both
 * and produce a cache key. Each subtype writes only its wrapped item to the parcel and reads it
 * back through that item's own CREATOR. No type tag is written, so the reader has to use the
 * creator of the subtype that was written. isFullyAvailable returns true for a pack with no fonts,
 * because all() on an empty list is true.
 */
package net.elvalia.marketlibrary.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.fontslib.model.DisplayListType
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity

/**
 * A market item shown in detail, either a font pack or a sticker pack.
 */
sealed class MarketDetailModel : Parcelable {

    data class Font(val marketItem: MarketItem) : MarketDetailModel() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = marketItem.writeToParcel(parcel, flags)

        companion object CREATOR : Parcelable.Creator<Font> {
            // Mirrors writeToParcel, which writes nothing except the MarketItem.
            override fun createFromParcel(parcel: Parcel) = Font(MarketItem.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Font?> = arrayOfNulls(size)
        }

        /**
         * True if every font of this pack is downloaded, or every font belongs
         * to the main display list.
         */
        fun isFullyAvailable(): Boolean =
            marketItem.fontItemList.all { it.isDownloaded } ||
                marketItem.fontItemList.all { it.displayListType == DisplayListType.MAIN }
    }

    data class Sticker(val marketItem: StickerMarketEntity) : MarketDetailModel() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = marketItem.writeToParcel(parcel, flags)

        companion object CREATOR : Parcelable.Creator<Sticker> {
            // Mirrors writeToParcel, which writes nothing except the StickerMarketEntity.
            override fun createFromParcel(parcel: Parcel) = Sticker(StickerMarketEntity.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
        }
    }

    /**
     * The prefix keeps the two kinds apart. A font pack and a sticker pack that share
     * marketGroupId 5 get "market_font_5" and "market_sticker_5".
     */
    fun buildCacheKey(): String = when (this) {
        is Font -> "market_font_${marketItem.marketGroupId}"
        is Sticker -> "market_sticker_${marketItem.marketGroupId}"
    }
}
