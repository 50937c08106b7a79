/*
 * Wraps the ordered list of onboarding pages so it can travel through a Parcel. Writing stores the
 * count and then each item's own fields in order. The creator reads the count back and rebuilds
 * that many items in the same order, so the writer and the reader must stay in step.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.os.Parcel
import android.os.Parcelable

internal data class OnBoardingData(val onBoardingItemDataList: ArrayList<OnBoardingItemData>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count goes first so createFromParcel knows how many items follow; a list of
            // three pages writes 3 and then nine ints.
            writeInt(onBoardingItemDataList.size)
            onBoardingItemDataList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            val size = parcel.readInt()
            // Presized to the count that was read; a count of zero gives an empty list.
            val items = ArrayList<OnBoardingItemData>(size)
            repeat(size) { items.add(OnBoardingItemData.createFromParcel(parcel)) }

            return OnBoardingData(items)
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
