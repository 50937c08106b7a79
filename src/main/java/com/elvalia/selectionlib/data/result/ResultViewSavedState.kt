/*
 * Adds an image transform matrix and a border width to the view saved-state chain. The parent
 * state is written first. The matrix follows as its nine values, passed through a reused scratch
 * array, and the border width comes last.
 */
package com.elvalia.selectionlib.data.result

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class ResultViewSavedState : View.BaseSavedState {

    private val matrixValues = FloatArray(9)

    var imageMatrix = Matrix()

    var borderWidth: Float = 0f

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)

        imageMatrix.getValues(matrixValues)
        out.writeFloatArray(matrixValues)

        out.writeFloat(borderWidth)
    }

    /**
     * Property initialisers run after the super call and before this body, so the scratch array
     * already exists here. The parcel's array length must equal 9.
     */
    constructor(source: Parcel) : super(source) {
        source.readFloatArray(matrixValues)
        imageMatrix.setValues(matrixValues)

        borderWidth = source.readFloat()
    }

    constructor(superState: Parcelable) : super(superState)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultViewSavedState> = object : Parcelable.Creator<ResultViewSavedState> {
            override fun createFromParcel(source: Parcel): ResultViewSavedState {
                return ResultViewSavedState(source)
            }

            override fun newArray(size: Int): Array<ResultViewSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
