/*
 * Carries one sticker market group that Gson fills from the JSON keys in the annotations and that
 * can also pass through an Android Parcel, written by writeToParcel and rebuilt by the nested
 * Creator in the same field order.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elvalia.stickerlibdata.data.common.AvailableType

data class RemoteStickerMarketItem(
    @SerializedName("marketGroupId") val marketGroupId: String,
    @SerializedName("marketGroupPreviewImage") val marketGroupPreviewImage: String,
    @SerializedName("marketDetailCoverImage") val marketDetailCoverImage: String,
    @SerializedName("fontAvailableType") val availableType: AvailableType,
    @SerializedName("stickerCategory") val remoteStickerCategory: RemoteStickerCategory
) : Parcelable {

    class Creator : Parcelable.Creator<RemoteStickerMarketItem> {
        override fun createFromParcel(parcel: Parcel): RemoteStickerMarketItem {
            // Reads must follow writeToParcel's order exactly; each !! throws if a null was read,
            // and valueOf throws if the name is not an AvailableType constant.
            return RemoteStickerMarketItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AvailableType.valueOf(parcel.readString()!!),
                parcel.readParcelable<RemoteStickerCategory>(RemoteStickerMarketItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<RemoteStickerMarketItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteStickerMarketItem> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(marketGroupId)
        out.writeString(marketGroupPreviewImage)
        out.writeString(marketDetailCoverImage)
        // The enum is stored by constant name so that valueOf can restore it.
        out.writeString(availableType.name)
        out.writeParcelable(remoteStickerCategory, flags)
    }
}
