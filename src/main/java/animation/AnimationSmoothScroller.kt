/*
 * Only the vertical snap changes: SNAP_TO_START aligns the target's top with the list's top,
 * whichever way the list scrolls.
 */
package animation

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a list so that the target row ends at the top. */
class AnimationSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
