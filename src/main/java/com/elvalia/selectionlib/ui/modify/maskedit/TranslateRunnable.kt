package com.elvalia.selectionlib.ui.modify.maskedit

/**
 * Moves the mask view by (dx, dy) over a few animation frames.
 */
class TranslateRunnable(
    private val view: ModifyView,
    private val dx: Float,
    private val dy: Float
) : Runnable {

    override fun run() {
        view.onTwoFingerScrollEvent(dx / STEPS, dy / STEPS)
        view.translateAnimationCount++
        if (view.translateAnimationCount < STEPS) view.postOnAnimation(this)
    }

    private companion object {
        const val STEPS = 8
    }
}
