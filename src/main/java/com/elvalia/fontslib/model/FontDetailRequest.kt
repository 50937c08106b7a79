/*
 * Carries a font id as the request for font details.
 */
package com.elvalia.fontslib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled as its single fontId field.
 */
data class FontDetailRequest(val fontId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(fontId)

    companion object CREATOR : Parcelable.Creator<FontDetailRequest> {
        // The !! cannot fail for parcels written by writeToParcel, because fontId is non-null and
        // is always written.
        override fun createFromParcel(parcel: Parcel) = FontDetailRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<FontDetailRequest?> = arrayOfNulls(size)
    }
}
