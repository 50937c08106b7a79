/*
 * Holds the short display name and application id of a promoted app, so they can be passed in a
 * Bundle. The two strings are written and read in the same order through a hand-written
 * Parcelable.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Parcel
import android.os.Parcelable

data class DialogslibCrossPromoData(
    val shortAppName: String,
    val applicationId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel, or the two fields come back
     * swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(shortAppName)
        writeString(applicationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogslibCrossPromoData> = DataCreator()
    }

    class DataCreator : Parcelable.Creator<DialogslibCrossPromoData> {

        /**
         * The !! makes unparcelling throw NullPointerException if a null string was stored.
         */
        override fun createFromParcel(parcel: Parcel): DialogslibCrossPromoData = with(parcel) {
            DialogslibCrossPromoData(
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<DialogslibCrossPromoData?> = arrayOfNulls(size)
    }
}
