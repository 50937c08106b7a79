/*
 * Sends the list of market types a market screen is built with through a Parcel: the count goes
 * first, then each type's name, and the creator reads them back in the same order.
 */
package net.elvalia.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

data class MarketFragmentConfiguration(val marketTypes: List<MarketType>) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The count lets createFromParcel know how many names to read; two types write 2, then two
    // strings.
    out.writeInt(marketTypes.size)

    for (index in marketTypes.indices) {
      out.writeString(marketTypes[index].name)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketFragmentConfiguration> = ConfigurationCreator()
  }

  class ConfigurationCreator : Parcelable.Creator<MarketFragmentConfiguration> {
    override fun createFromParcel(parcel: Parcel): MarketFragmentConfiguration {
      val size: Int = parcel.readInt()
      val marketTypes = ArrayList<MarketType>(size)
      repeat(size) {
        // Each name is turned back into a type with valueOf, so a name the type lacks makes it
        // throw.
        marketTypes.add(MarketType.valueOf(parcel.readString()!!))
      }
      return MarketFragmentConfiguration(marketTypes)
    }

    override fun newArray(size: Int): Array<MarketFragmentConfiguration?> {
      return arrayOfNulls(size)
    }
  }
}
