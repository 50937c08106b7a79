/*
 * Parcelable pair of a language code and a collection name, which lets it cross Android process or
 * component boundaries.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class LocaleName(
    val lang: String,
    val collectionName: String,
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them. A null string becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        lang = parcel.readString().orEmpty(),
        collectionName = parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(collectionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<LocaleName> {
        override fun createFromParcel(parcel: Parcel): LocaleName {
            return LocaleName(parcel)
        }

        override fun newArray(size: Int): Array<LocaleName?> {
            return arrayOfNulls(size)
        }
    }
}
