/*
 * Defines the Room row for the stickermarket table, keyed by categoryId, which can also travel
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, so adding or moving a field means changing both. The
 * stickerCategoryEntity property copies the category fields into a StickerCategoryEntity and
 * leaves out the market-only fields and the downloaded flag.
 */
package com.elvalia.stickerlibdata.data.db.market

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity

/**
 * isDownloaded is the only mutable field and defaults to false, and ABGroup defaults to an empty
 * list.
 */
@Entity(tableName = "stickermarket")
data class StickerMarketEntity(
    val marketGroupId: String,
    val marketGroupPreviewImage: String,
    val marketDetailCoverImage: String,
    val availableMarketType: String,
    @PrimaryKey val categoryId: String,
    val collectionMetadataList: MutableList<CollectionMetadata>,
    val categoryName: String,
    val iconUrl: String,
    val categoryIndex: Int,
    val displayType: String,
    val spanCount: Int,
    val ABGroup: MutableList<String> = ArrayList(),
    val availableAppTypes: MutableList<String>,
    val collectionId: Int,
    var isDownloaded: Boolean = false
) : Parcelable {

    /**
     * Takes every field except isDownloaded and passes false for it, with ABGroup required here.
     */
    constructor(
        marketGroupId: String,
        marketGroupPreviewImage: String,
        marketDetailCoverImage: String,
        availableMarketType: String,
        categoryId: String,
        collectionMetadataList: MutableList<CollectionMetadata>,
        categoryName: String,
        iconUrl: String,
        categoryIndex: Int,
        displayType: String,
        spanCount: Int,
        ABGroup: MutableList<String>,
        availableAppTypes: MutableList<String>,
        collectionId: Int
    ) : this(
        marketGroupId,
        marketGroupPreviewImage,
        marketDetailCoverImage,
        availableMarketType,
        categoryId,
        collectionMetadataList,
        categoryName,
        iconUrl,
        categoryIndex,
        displayType,
        spanCount,
        ABGroup,
        availableAppTypes,
        collectionId,
        false
    )

    /**
     * valueOf needs an exact constant name, so any other stored spelling throws
     * IllegalArgumentException.
     */
    fun getAvailableType(): AvailableType {
        return AvailableType.valueOf(availableMarketType)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketGroupId)
        parcel.writeString(marketGroupPreviewImage)
        parcel.writeString(marketDetailCoverImage)
        parcel.writeString(availableMarketType)
        parcel.writeString(categoryId)
        // The size goes first so the reader knows how many readParcelable calls to make; an empty
        // list writes only 0.
        parcel.writeInt(collectionMetadataList.size)
        collectionMetadataList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(categoryName)
        parcel.writeString(iconUrl)
        parcel.writeInt(categoryIndex)
        parcel.writeString(displayType)
        parcel.writeInt(spanCount)
        parcel.writeStringList(ABGroup)
        parcel.writeStringList(availableAppTypes)
        parcel.writeInt(collectionId)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDownloaded) 1 else 0)
    }

    /**
     * Builds a new StickerCategoryEntity on each read, without the market group and image fields,
     * availableMarketType, collectionId or isDownloaded.
     */
    val stickerCategoryEntity: StickerCategoryEntity get() {
        return StickerCategoryEntity(
            categoryId = categoryId,
            collectionMetadataList = collectionMetadataList,
            categoryName = categoryName,
            iconUrl = iconUrl,
            categoryIndex = categoryIndex,
            displayType = displayType,
            spanCount = spanCount,
            ABGroup = ABGroup,
            availableAppTypes = availableAppTypes
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerMarketEntity> {
        override fun createFromParcel(parcel: Parcel): StickerMarketEntity {
            // Reads in writeToParcel's order; each !! throws if a parcel out of step with the
            // writer yields null.
            return StickerMarketEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<CollectionMetadata>().apply {
                    val collectionMetadataListSize = parcel.readInt()

                    for (i in 0 until collectionMetadataListSize) {
                        // Uses this class's loader so the CollectionMetadata class can be
                        // resolved.
                        add(
                            parcel.readParcelable<CollectionMetadata>(
                                StickerMarketEntity::class.java.classLoader
                            )!!
                        )
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StickerMarketEntity?> {
            return arrayOfNulls(size)
        }
    }
}
