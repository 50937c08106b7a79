/*
 * Equality and copy for this data class use only id, name and isSelected. typeFace lives outside
 * the constructor, so copy() starts with no typeface, and two items that differ only in typeface
 * are equal. Parcelling writes id, name, and isSelected as 1 or 0, in that order; reading requires
 * both strings to be present.
 */
package com.elvalia.selectionlib.data.font

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

/**
 * One font of the text editor: id is its asset path, name what the list shows. The typeface is
 * loaded from assets when picked and is not parcelled.
 */
data class FontItem(
    val id: String,
    val name: String,
    val isSelected: Boolean = false
) : Parcelable {

    var typeFace: Typeface? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FontItem> {
            override fun createFromParcel(parcel: Parcel): FontItem =
                FontItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<FontItem?> = arrayOfNulls(size)
        }
    }
}
