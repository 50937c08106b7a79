/*
 * writeToParcel writes the message and then the matrix, and CREATOR reads them back in the same
 * order; a null message read back becomes an empty string.
 */
package com.elvalia.canvastext

import android.os.Parcel
import android.os.Parcelable

/**
 * A text placed on the sticker frame: its message and matrix.
 */
class TextData(
    val message: String,
    override val canvasMatrix: MyMatrix = MyMatrix()
) : BaseData() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        canvasMatrix.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextData> {
            override fun createFromParcel(source: Parcel): TextData =
                TextData(source.readString() ?: "", MyMatrix(source))

            override fun newArray(size: Int): Array<TextData?> = arrayOfNulls(size)
        }
    }
}
