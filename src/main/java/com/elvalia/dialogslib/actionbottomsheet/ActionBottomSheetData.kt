/*
 * Parcelable holder for an action bottom sheet's text resource IDs, request key and native-ad
 * flag. writeToParcel writes the four resource IDs, then the flag as 0 or 1, then requestKey, and
 * CREATOR.createFromParcel reads them in exactly that order, so both must change together. equals
 * is the data class one and compares all six properties, the same six that the hand-written
 * hashCode uses.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

data class ActionBottomSheetData(
    @StringRes val titleTextResID: Int,
    @StringRes val subTitleTextResID: Int,
    @StringRes val primaryBtnTextResID: Int,
    @StringRes val secondaryBtnTextResID: Int,
    val requestKey: String,
    val isNativeAdEnabled: Boolean
) : Parcelable {

    // Hashes isNativeAdEnabled before requestKey, unlike the constructor order
    override fun hashCode(): Int {
        var result = Integer.hashCode(titleTextResID)
        // For IDs 1, 2, 3, 4 with the flag true, the running hash goes 1, 33, 1026, 31810, 986111
        // before requestKey is mixed in; Int overflow wraps silently.
        result = result * 31 + Integer.hashCode(subTitleTextResID)
        result = result * 31 + Integer.hashCode(primaryBtnTextResID)
        result = result * 31 + Integer.hashCode(secondaryBtnTextResID)
        result = result * 31 + (if (isNativeAdEnabled) 1 else 0)
        result = result * 31 + requestKey.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists isNativeAdEnabled before requestKey, following the hash and parcel order rather
        // than the constructor order.
        return "ActionBottomSheetData(" +
                "titleTextResID=$titleTextResID, " +
                "subTitleTextResID=$subTitleTextResID, " +
                "primaryBtnTextResID=$primaryBtnTextResID, " +
                "secondaryBtnTextResID=$secondaryBtnTextResID, " +
                "isNativeAdEnabled=$isNativeAdEnabled, " +
                "requestKey=$requestKey)"

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleTextResID)
        out.writeInt(subTitleTextResID)
        out.writeInt(primaryBtnTextResID)
        out.writeInt(secondaryBtnTextResID)
        // The Boolean is stored as an int; createFromParcel treats any nonzero value as true.
        out.writeInt(if (isNativeAdEnabled) 1 else 0)
        out.writeString(requestKey)
    }

    companion object CREATOR : Parcelable.Creator<ActionBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): ActionBottomSheetData {

            val titleTextResID: Int = parcel.readInt()
            val subTitleTextResID: Int = parcel.readInt()
            val primaryBtnTextResID: Int = parcel.readInt()
            val secondaryBtnTextResID: Int = parcel.readInt()
            val isNativeAdEnabled: Boolean = parcel.readInt() != 0
            // The !! throws if the parcel holds a null string here.
            val requestKey: String = parcel.readString()!!

            // Named arguments map the parcel read order back to the constructor order, where
            // requestKey comes before isNativeAdEnabled.
            return ActionBottomSheetData(
                titleTextResID = titleTextResID,
                subTitleTextResID = subTitleTextResID,
                primaryBtnTextResID = primaryBtnTextResID,
                secondaryBtnTextResID = secondaryBtnTextResID,
                requestKey = requestKey,
                isNativeAdEnabled = isNativeAdEnabled
            )
        }

        override fun newArray(size: Int): Array<ActionBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }
}
