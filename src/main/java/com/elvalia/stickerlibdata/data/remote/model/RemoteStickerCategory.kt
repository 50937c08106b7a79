/*
 * Parcelable sticker category built from remote data. It pairs the StickerCategory fields with
 * display settings such as icon URL, display type and span count. It also holds two optional
 * string lists. The parcel constructor and writeToParcel must keep the same field order and types.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

data class RemoteStickerCategory(
    override val categoryId: String,
    override val collectionMetadataList: List<CollectionMetadata>,
    override val categoryIndex: Int,
    override val categoryName: String,
    val iconUrl: String,
    val displayType: String,
    val spanCount: Int,
    val ABGroup: List<String>?,
    val availableAppTypes: List<String>?
) : StickerCategory, Parcelable {

    /**
     * Reads fields in writeToParcel order. Null strings default to "" and a null metadata list
     * defaults to empty, but both string lists stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(CollectionMetadata.CREATOR) ?: mutableListOf(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        // Written with writeTypedList so that createTypedArrayList with the CollectionMetadata
        // creator can rebuild the list.
        parcel.writeTypedList(collectionMetadataList)
        parcel.writeInt(categoryIndex)
        parcel.writeString(categoryName)
        parcel.writeString(iconUrl)
        parcel.writeString(displayType)
        parcel.writeInt(spanCount)
        // A null list is written as a null marker and read back as null by createStringArrayList,
        // so a null here round-trips unchanged.
        parcel.writeStringList(ABGroup)
        parcel.writeStringList(availableAppTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteStickerCategory> {
        override fun createFromParcel(parcel: Parcel): RemoteStickerCategory {
            return RemoteStickerCategory(parcel)
        }

        override fun newArray(size: Int): Array<RemoteStickerCategory?> {
            return arrayOfNulls(size)
        }
    }
}
