/*
 * Holds the string and drawable resource ids for one onboarding page and parcels them as three
 * plain ints: title, description, image. createFromParcel reads them back in that same order.
 * OnBoardingData depends on this fixed three-int layout when it packs items one after another.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class OnBoardingItemData(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(titleRes)
            writeInt(descriptionRes)
            writeInt(imageRes)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingItemData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingItemData {
            // Kotlin evaluates the arguments left to right, so the three reads match the write
            // order.
            return OnBoardingItemData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OnBoardingItemData?> {
            return arrayOfNulls(size)
        }
    }
}
