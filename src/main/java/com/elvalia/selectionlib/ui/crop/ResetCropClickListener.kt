/*
 * Resets the crop: whitens the mask, rebuilds the segment bitmap from the drawn bitmap, reloads
 * contours and returns to the modify screen.
 */
package com.elvalia.selectionlib.ui.crop

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color

class ResetCropClickListener(private val fragment: CropFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(fragment.binding.cropView) {
            maskCanvas?.drawColor(Color.WHITE)
            drawBitmap?.run {
                // A recycled bitmap cannot serve as a source, so it is skipped.
                if (isRecycled) return@run
                segmentBitmap = Bitmap.createBitmap(this)
            }
            this.loadContours()
        }
        fragment.showModifyScreen()
    }
}
