/*
 * Slides a fast-selection tab bar up out of view while a list is dragged forward and back into
 * place otherwise. Once the summed scroll offset passes threshold, only drags move the bar.
 * isHidden and isShown stop the same animation from restarting on every scroll event.
 */
package app.ui.tabs

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import animation.util.NoOpAnimatorListener
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView

class ScrollToggleListener(
    val targetView: FastSelectionTabView,
    val threshold: Float
) : RecyclerView.OnScrollListener() {
    var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Running sum of every dy, so it holds the net offset since this listener began receiving
     * events.
     */
    var scrolledDistance = 0
    var isHidden: Boolean = false
    var isShown: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        this.scrollState = scrollState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolledDistance += dy

        // Below threshold, the bar is shown whatever the scroll state. Example: with threshold 100
        // and a total of 40, translationY animates back to 0.
        if (scrolledDistance < threshold) {
            if (targetView.translationY < threshold && !isShown) {
                targetView
                    .animate()
                    .translationY(0f)
                    .setDuration(HIDE_THRESHOLD.toLong())
                    .setListener(object : NoOpAnimatorListener() {
                        // Clearing the flag when the animation ends lets a later event start the
                        // show again.
                        override fun onAnimationEnd(animation: Animator) {
                            isShown = false
                        }
                    })
                    .start()

                isShown = true
                isHidden = false
            }
        } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (dy > 0) {
                if (!isHidden) {
                    targetView
                        .animate()
                        .translationY(-threshold)
                        .setDuration(HIDE_THRESHOLD.toLong())
                        .setListener(object : NoOpAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                isHidden = false
                            }
                        })
                        .start()

                    isHidden = true
                    isShown = false
                }
            } else {
                if (!isShown) {
                    targetView
                        .animate()
                        .translationY(0f)
                        .setDuration(HIDE_THRESHOLD.toLong())
                        .setListener(object : NoOpAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                isShown = false
                            }
                        })
                        .start()

                    isShown = true
                    isHidden = false
                }
            }
        }
    }

    companion object {
        /**
         * Used as the animation duration in milliseconds.
         */
        private const val HIDE_THRESHOLD = 300
    }
}
