package com.elvalia.sticker

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.canvastext.BaseData
import com.elvalia.canvastext.MyMatrix

/**
 * A sticker placed on the sticker frame: its matrix, offset and source (a file path or a
 * drawable id).
 */
class StickerData(
    override val canvasMatrix: MyMatrix = MyMatrix(),
    var xPos: Float = 0f,
    var yPos: Float = 0f,
    val path: String? = null,
    val resId: Int = 0
) : BaseData() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        canvasMatrix.writeToParcel(dest, flags)
        dest.writeFloat(xPos)
        dest.writeFloat(yPos)
        dest.writeString(path)
        dest.writeInt(resId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerData> {
            override fun createFromParcel(source: Parcel): StickerData = StickerData(
                MyMatrix(source), source.readFloat(), source.readFloat(), source.readString(), source.readInt()
            )

            override fun newArray(size: Int): Array<StickerData?> = arrayOfNulls(size)
        }
    }
}
