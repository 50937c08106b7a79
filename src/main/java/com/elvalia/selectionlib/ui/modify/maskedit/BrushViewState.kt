/*
 * Parcels a brush state by writing the BrushType's enum name and restoring it with valueOf.
 */
package com.elvalia.selectionlib.ui.modify.maskedit

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.selectionlib.data.brush.BrushType

data class BrushViewState(
    val brushType: BrushType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brushType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrushViewState> {
        override fun createFromParcel(parcel: Parcel): BrushViewState {
            // A missing string fails on the non-null assertion, and a name that matches no
            // BrushType makes valueOf throw IllegalArgumentException.
            return BrushViewState(parcel.readString()?.let {
                BrushType.valueOf(it)
            }!!)
        }

        override fun newArray(size: Int): Array<BrushViewState?> {
            return arrayOfNulls(size)
        }
    }
}
