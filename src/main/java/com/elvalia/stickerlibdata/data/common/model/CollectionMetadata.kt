/*
 * Carries one sticker collection's metadata between Android components by flattening it into a
 * Parcel and rebuilding it from one, with the Parcel constructor reading fields in exactly the
 * order writeToParcel writes them.
 */
package com.elvalia.stickerlibdata.data.common.model

import android.os.Parcel
import android.os.Parcelable

data class CollectionMetadata(
    val collectionId: Int,
    val collectionFolderName: String = "",
    val isNew: Boolean = false,
    val exclusiveCountryCodes: List<String>? = arrayListOf(),
    val appType: String = ""
) : Parcelable {
    /**
     * Fields must be read in the same order they are written; a null string falls back to empty,
     * and a country list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.createStringArrayList(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collectionId)
        parcel.writeString(collectionFolderName)
        parcel.writeByte(if (isNew) 1 else 0)
        parcel.writeStringList(exclusiveCountryCodes)
        parcel.writeString(appType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionMetadata> {
        override fun createFromParcel(parcel: Parcel): CollectionMetadata {
            return CollectionMetadata(parcel)
        }

        override fun newArray(size: Int): Array<CollectionMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
