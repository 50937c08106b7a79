/*
 * Holds a text's width, background rectangle and two matrices, and writes them into a Parcel and
 * rebuilds them from one. The Parcel constructor must read in the same order writeToParcel writes:
 * width, rectangle, background matrix, text matrix. Each matrix travels as its nine float values
 * and is rebuilt with setValues.
 */
package com.elvalia.selectionlib.data.text

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

data class TextStateData(
    var width: Float,
    var backgroundRectF: RectF,
    var backgroundMatrix: Matrix,
    var textMatrix: Matrix
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readParcelable<RectF>(RectF::class.java.classLoader)!!,
        FloatArray(9).let { matrixValues ->
            parcel.readFloatArray(matrixValues)
            Matrix().apply {
                setValues(matrixValues)
            }
        },
        FloatArray(9).let { matrixValues2 ->
            parcel.readFloatArray(matrixValues2)
            Matrix().apply {
                setValues(matrixValues2)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeParcelable(backgroundRectF, flags)

        val matrixValues = FloatArray(9)
        backgroundMatrix.getValues(matrixValues)
        parcel.writeFloatArray(matrixValues)

        val matrixValues2 = FloatArray(9)
        textMatrix.getValues(matrixValues2)
        parcel.writeFloatArray(matrixValues2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it looks up to unparcel
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<TextStateData> {

        override fun createFromParcel(parcel: Parcel): TextStateData {
            return TextStateData(parcel)
        }

        override fun newArray(size: Int): Array<TextStateData?> {
            return arrayOfNulls(size)
        }
    }
}
