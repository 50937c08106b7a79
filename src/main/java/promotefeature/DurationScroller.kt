/*
 * Keeps Scroller's behaviour and interpolator but swaps in its own constant duration at its single
 * override.
 */
package promotefeature

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that runs every scroll over a fixed, longer duration, for slow page transitions.
 */
class DurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The requested duration is dropped: a 250 ms request still runs for 1000 ms.
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
    }

    companion object {
        private const val SCROLL_DURATION = 1000
    }
}
