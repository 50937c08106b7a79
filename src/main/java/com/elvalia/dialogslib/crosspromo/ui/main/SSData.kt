/*
 * Wraps one drawable resource id so the screenshot list can be parcelled into the preview
 * fragment. The id is written as a single int and read back the same way.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Parcel
import android.os.Parcelable

data class SSData(
    val drawableId: Int
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(drawableId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSData> = SSDataCreator()
    }

    class SSDataCreator : Parcelable.Creator<SSData> {
        /**
         * This reads exactly the one int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): SSData = SSData(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<out SSData?> = arrayOfNulls(size)
    }
}
