package com.elvalia.selectionlib.utils

import android.graphics.Matrix
import kotlin.math.atan2

/**
 * Matrix helpers of the text model and the result view.
 */
object MatrixUtils {
    /** Scratch array for Matrix.getValues, shared by the main-thread drawing code. */
    @JvmField
    val values = FloatArray(9)

    /** The rotation of [matrix] in degrees, from its first column. */
    @JvmStatic
    fun getRotation(matrix: Matrix): Float {
        matrix.getValues(values)
        return Math.toDegrees(
            atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())
        ).toFloat()
    }
}
