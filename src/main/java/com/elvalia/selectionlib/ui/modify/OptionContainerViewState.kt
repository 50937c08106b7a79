/*
 * Parcelable view state naming the current AdjustContainerType. The enum is stored by its name and
 * rebuilt with valueOf in Creator, which Android reaches through the static CREATOR field.
 */
package com.elvalia.selectionlib.ui.modify

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.selectionlib.data.modify.AdjustContainerType

data class OptionContainerViewState(val currentContainerType: AdjustContainerType) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentContainerType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OptionContainerViewState> {
        override fun createFromParcel(parcel: Parcel): OptionContainerViewState {
            // valueOf throws on a name that no constant matches, and !! throws if the string is
            // null.
            return OptionContainerViewState(AdjustContainerType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<OptionContainerViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionContainerViewState> = Creator()
    }

}
