/*
 * Holds the tab items shown on the market screen and writes them to a Parcel as a count followed
 * by each item, which the creator reads back in that order into a new state.
 */
package net.elvalia.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

data class MarketFragmentViewState(
    val marketTabItemList: List<MarketTabItem> = mutableListOf()
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(marketTabItemList.size)
    for (index in marketTabItemList.indices) {
      // writeParcelable also records each item's class name, so reading finds the creator of the
      // matching subclass.
      out.writeParcelable(marketTabItemList[index], flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MarketFragmentViewState> = ViewStateCreator()
  }

  class ViewStateCreator : Parcelable.Creator<MarketFragmentViewState> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): MarketFragmentViewState {
      val size = parcel.readInt()
      // Items are added as read, without null checks
      val list = ArrayList<MarketTabItem?>(size)
      repeat(size) {
        // This class's class loader is passed so the MarketTabItem subclasses can be found while
        // reading.
        list.add(parcel.readParcelable(MarketFragmentViewState::class.java.classLoader))
      }
      return MarketFragmentViewState(list as List<MarketTabItem>)
    }

    override fun newArray(size: Int): Array<MarketFragmentViewState?> {
      return arrayOfNulls(size)
    }
  }
}
