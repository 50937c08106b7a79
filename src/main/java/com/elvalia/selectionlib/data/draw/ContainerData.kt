/*
 * Holds a clip rectangle and a transform matrix whose objects are mutated in place, so anyone
 * holding them through the getters sees later updates.
 */
package com.elvalia.selectionlib.data.draw

import android.graphics.Matrix
import android.graphics.RectF

data class ContainerData(
    private var clipRectangle: RectF,
    private var motionMatrix: Matrix
) {

    val displayedRectangle: RectF
        get() = clipRectangle

    val matrix: Matrix
        get() = motionMatrix

    /**
     * Copies values into the existing instances instead of replacing them, keeping earlier
     * references current.
     */
    fun updateContainerData(imageClipRect: RectF, motionMatrix: Matrix) {
        this.clipRectangle.set(imageClipRect)
        this.motionMatrix.set(motionMatrix)
    }

    companion object {
        /**
         * Starts from an all-zero rectangle and an identity matrix.
         */
        fun empty(): ContainerData {
            return ContainerData(RectF(), Matrix())
        }
    }
}
