/*
 * Carries a category id, a list of collection metadata, a display type and a span count through a
 * Parcel. writeToParcel and createFromParcel must read and write the fields in the same order:
 * string, typed list, string, int.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

data class CollectionFragmentArguments(
    val categoryId: String,
    val collectionMetadataList: List<CollectionMetadata>,
    val displayType: String,
    val spanCount: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollectionFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): CollectionFragmentArguments {
            // A null string read from the parcel becomes an empty string, and a null list becomes
            // an empty list.
            return CollectionFragmentArguments(
                parcel.readString() ?: "",
                parcel.createTypedArrayList(CollectionMetadata.CREATOR) ?: arrayListOf(),
                parcel.readString() ?: "",
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CollectionFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeTypedList(collectionMetadataList)
        parcel.writeString(displayType)
        parcel.writeInt(spanCount)
    }
}
