/*
 * Defines the closed set of market tabs, each identified only by the string resource id of its
 * title. Both kinds write that id as one int, read it back through their own CREATOR, and are
 * equal only to the same kind with the same id. Because the class is sealed, a when over a
 * MarketTabItem must handle both kinds, as the pager adapter does.
 */
package net.elvalia.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

sealed class MarketTabItem(@StringRes open val title: Int) : Parcelable {

  class FontMarketTabItem(
      @StringRes override val title: Int
  ) : MarketTabItem(title) {

    override fun toString(): String {
      return "FontMarketTabItem(title=$title)"
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Equality is per kind: FontMarketTabItem(5) equals another FontMarketTabItem(5) but not
      // StickerMarketTabItem(5).
      if (other !is FontMarketTabItem) return false
      return title == other.title
    }

    override fun hashCode(): Int {
      // The resource id itself is the hash, so a font tab and a sticker tab with the same title
      // share a hash code while staying unequal.
      return title
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(title)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<FontMarketTabItem> = FontMarketTabItemCreator()
    }

    class FontMarketTabItemCreator : Parcelable.Creator<FontMarketTabItem> {
      override fun createFromParcel(parcel: Parcel): FontMarketTabItem {
        // Reads the single int that writeToParcel wrote; the fields read must match the fields
        // written, in count and order.
        return FontMarketTabItem(parcel.readInt())
      }

      override fun newArray(size: Int): Array<FontMarketTabItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  class StickerMarketTabItem(
      @StringRes override val title: Int
  ) : MarketTabItem(title) {

    override fun toString(): String {
      return "StickerMarketTabItem(title=$title)"
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StickerMarketTabItem) return false
      return title == other.title
    }

    override fun hashCode(): Int {
      return title
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(title)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<StickerMarketTabItem> = StickerMarketTabItemCreator()
    }

    class StickerMarketTabItemCreator : Parcelable.Creator<StickerMarketTabItem> {
      override fun createFromParcel(parcel: Parcel): StickerMarketTabItem {
        // Same one-int layout as the font tab, read back into the sticker kind.
        return StickerMarketTabItem(parcel.readInt())
      }

      override fun newArray(size: Int): Array<StickerMarketTabItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
