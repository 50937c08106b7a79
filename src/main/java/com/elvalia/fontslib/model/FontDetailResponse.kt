/*
 * Wraps an optional FontItem as a response to a font detail request.
 */
package com.elvalia.fontslib.model

import android.os.Parcel
import android.os.Parcelable

data class FontDetailResponse(val fontItem: FontItem? = null) : Parcelable {
    override fun describeContents() = 0

    /**
     * writeParcelable writes a null marker when fontItem is null, so a missing item round-trips as
     * null. FontItem's class loader lets readParcelable find its CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(fontItem, flags)

    companion object CREATOR : Parcelable.Creator<FontDetailResponse> {
        override fun createFromParcel(parcel: Parcel) =
            FontDetailResponse(parcel.readParcelable(FontItem::class.java.classLoader))

        override fun newArray(size: Int): Array<FontDetailResponse?> = arrayOfNulls(size)
    }
}
