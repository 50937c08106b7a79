/*
 * Reads the gap in pixels once, when the decoration is created.
 */
package decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.R

/**
 * Spaces the cross-promo preview's pages apart.
 */
class SSItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val space = resources.getDimensionPixelSize(R.dimen.dialogslib_cross_promo_preview_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Left and right both get the gap, so neighbours sit 2 × space apart and the list ends get
        // one space. Vertical offsets are zero.
        outRect.set(space, 0, space, 0)
    }
}
