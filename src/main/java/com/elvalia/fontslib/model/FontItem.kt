/*
 * Describes one font as read by Gson under the shown field names, and parcels it field by field.
 */
package com.elvalia.fontslib.model

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FontItem(
    @SerializedName("fontId") val fontId:String,
    @SerializedName("fontName") val fontName:String,
    @SerializedName("fontAvailableType") val availableType: AvailableType,
    @SerializedName("fontUri") val fontUri:String,
    @SerializedName("displayListType") val displayListType: DisplayListType,
    var isDownloaded: Boolean = false
): Parcelable {

    /**
     * The typeface is not written to the parcel, so it is null after parcelling.
     */
    var typeFace: Typeface? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the fields are read back
     * shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fontId)
        out.writeString(fontName)
        // Enums are parcelled by name, and valueOf throws if the reading side has no constant with
        // that name.
        out.writeString(availableType.name)
        out.writeString(fontUri)
        out.writeString(displayListType.name)
        // The flag is stored as 1 or 0; any non-zero int reads back as true.
        out.writeInt(if (isDownloaded) { 1 } else {0})
    }

    companion object CREATOR : Parcelable.Creator<FontItem> {
        override fun createFromParcel(parcel: Parcel): FontItem {
            return FontItem(
                parcel.readString()!!,
                parcel.readString()!!,
                AvailableType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                DisplayListType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) { true } else {false}
            )
        }

        override fun newArray(size: Int): Array<FontItem?> {
            return arrayOfNulls(size)
        }
    }

}
