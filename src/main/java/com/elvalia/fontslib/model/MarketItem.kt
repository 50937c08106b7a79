/*
 * Represents one font group from the market, whose JSON keys are mapped for Gson by the
 * SerializedName annotations, and passes it between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. The font list is
 * written as a count followed by each FontItem's own parcel data. fontItemList is @Transient, so
 * Gson leaves it out and it has to be filled separately.
 */
package com.elvalia.fontslib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MarketItem(
    @SerializedName("marketGroupId")
    val marketGroupId: String,

    @SerializedName("marketGroupName")
    val marketGroupName: String,

    @SerializedName("marketAvailableType")
    val marketAvailableType: AvailableType,

    @SerializedName("marketGroupPreviewImage")
    val marketGroupPreviewImage: String,

    @SerializedName("marketDetailCoverImage")
    val marketDetailCoverImage: String,

    @SerializedName("marketDetailImages")
    val marketDetailImages: List<String>,

    @SerializedName("marketGroupItemIds")
    val marketGroupItemIds: List<String>,

    @Transient
    var fontItemList: MutableList<FontItem>
) : Parcelable {
    /**
     * Each string read is asserted non-null, so a null string in the parcel throws here, and
     * valueOf throws if the stored name is not an AvailableType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        AvailableType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        mutableListOf<FontItem>().apply {
            // Reads the count that writeToParcel wrote, e.g. 2 followed by two FontItem records; a
            // count of 0 leaves the list empty.
            val fontSize = parcel.readInt()
            for (i in 0 until fontSize) {
                this.add(FontItem.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketGroupId)
        parcel.writeString(marketGroupName)
        // Stored by name so the constructor can rebuild it with AvailableType.valueOf.
        parcel.writeString(marketAvailableType.name)
        parcel.writeString(marketGroupPreviewImage)
        parcel.writeString(marketDetailCoverImage)
        parcel.writeStringList(marketDetailImages)
        parcel.writeStringList(marketGroupItemIds)
        // The size goes before the items so the reader knows how many FontItem records to consume.
        parcel.writeInt(fontItemList.size)

        fontItemList.forEach { fontItem ->
            fontItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property, including the transient fontItemList, so two groups with identical
     * JSON but different loaded fonts are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketItem

        if (marketGroupId != other.marketGroupId) return false
        if (marketGroupName != other.marketGroupName) return false
        if (marketAvailableType != other.marketAvailableType) return false
        if (marketGroupPreviewImage != other.marketGroupPreviewImage) return false
        if (marketDetailCoverImage != other.marketDetailCoverImage) return false
        if (marketDetailImages != other.marketDetailImages) return false
        if (marketGroupItemIds != other.marketGroupItemIds) return false
        if (fontItemList != other.fontItemList) return false

        return true
    }

    /**
     * Folds the same properties that equals compares, using factor 31, so equal items get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = marketGroupId.hashCode()
        result = 31 * result + marketGroupName.hashCode()
        result = 31 * result + marketAvailableType.hashCode()
        result = 31 * result + marketGroupPreviewImage.hashCode()
        result = 31 * result + marketDetailCoverImage.hashCode()
        result = 31 * result + marketDetailImages.hashCode()
        result = 31 * result + marketGroupItemIds.hashCode()
        result = 31 * result + fontItemList.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<MarketItem> {
        override fun createFromParcel(parcel: Parcel): MarketItem {
            return MarketItem(parcel)
        }

        override fun newArray(size: Int): Array<MarketItem?> {
            return arrayOfNulls(size)
        }
    }
}
