/*
 * On click, logs an analytics event and switches the crop view to ellipse drawing.
 */
package com.elvalia.selectionlib.ui.crop

import android.view.View
import com.elvalia.selectionlib.data.brush.BrushMode
import net.elvalia.analyticslib.eventbox.EventBox

class EllipseClickListener(private val fragment: CropFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventBox.sendEvent("ellipse_clicked")

        // Stored on the fragment first, since both calls below read it back from there.
        fragment.brushMode = BrushMode.ELLIPSE
        fragment.binding.cropView.setShapeMode(2,fragment.brushMode)
        fragment.binding.cropView.setMode(fragment.brushMode)
    }

}
