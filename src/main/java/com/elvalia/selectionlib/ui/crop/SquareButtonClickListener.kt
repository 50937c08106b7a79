/*
 * Click handler for the rectangle button: it logs the event, sets the fragment's brushMode to
 * RECTANGLE and applies shape mode 2, the same value CropFragment.shapeMode holds, before setting
 * the mode on cropView.
 */
package com.elvalia.selectionlib.ui.crop

import android.view.View
import com.elvalia.selectionlib.data.brush.BrushMode
import net.elvalia.analyticslib.eventbox.EventBox

class SquareButtonClickListener(private val fragment: CropFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBox.sendEvent("square_clicked")
        fragment.brushMode = BrushMode.RECTANGLE
        fragment.binding.cropView.setShapeMode(2, fragment.brushMode)
        fragment.binding.cropView.setMode(fragment.brushMode)
    }
}
