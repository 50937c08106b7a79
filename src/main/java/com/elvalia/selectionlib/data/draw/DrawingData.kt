/*
 * Describes one drawn stroke, made of its path, stroke width and brush type, and makes it
 * Parcelable. The path goes through Java serialization, the width as a float and the brush type by
 * its enum name. createFromParcel reads the fields back in that same order, which must stay in
 * step with writeToParcel.
 */
package com.elvalia.selectionlib.data.draw

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.selectionlib.data.brush.BrushType

data class DrawingData(
    val path: SerializablePath,
    val strokeWidth: Float,
    val brushType: BrushType
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeSerializable(path)
            writeFloat(strokeWidth)
            writeString(brushType.name)
        }

    companion object CREATOR : Parcelable.Creator<DrawingData> {
        override fun createFromParcel(parcel: Parcel): DrawingData {
            // The cast throws ClassCastException if the serialized object at this position is not
            // a SerializablePath.
            val path = parcel.readSerializable() as SerializablePath
            val strokeWidth = parcel.readFloat()
            // The !! throws on a null string, and valueOf throws if the stored name is not a
            // BrushType constant.
            val brushType = BrushType.valueOf(parcel.readString()!!)
            return DrawingData(path = path, strokeWidth = strokeWidth, brushType = brushType)
        }

        override fun newArray(size: Int): Array<DrawingData?> {
            return arrayOfNulls(size)
        }
    }
}
