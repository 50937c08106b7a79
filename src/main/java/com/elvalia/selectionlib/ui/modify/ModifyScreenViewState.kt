/*
 * Parcelable state holding two visibility flags. Each flag is written as an int and read back in
 * the same order by Creator, which Android finds through the static CREATOR field.
 */
package com.elvalia.selectionlib.ui.modify

import android.os.Parcel
import android.os.Parcelable

data class ModifyScreenViewState(
    val isResultContainerVisible: Boolean = false,
    val isModifyViewVisible: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isResultContainerVisible) 1 else 0)
        parcel.writeInt(if (isModifyViewVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ModifyScreenViewState> {
        override fun createFromParcel(parcel: Parcel): ModifyScreenViewState {
            // Reads must follow write order: (true, false) was written as 1 then 0 and reads back
            // as (true, false).
            return ModifyScreenViewState(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ModifyScreenViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifyScreenViewState> = Creator()
    }
}
