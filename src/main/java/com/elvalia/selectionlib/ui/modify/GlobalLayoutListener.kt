package com.elvalia.selectionlib.ui.modify

import android.view.ViewTreeObserver

/**
 * Keeps the fragment's canvas size in step with the card that holds the canvas.
 */
class GlobalLayoutListener(private val fragment: ModifyFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val cardView = fragment.view?.let { fragment.binding.cardView } ?: return
        fragment.canvasWidth = cardView.width
        fragment.canvasHeight = cardView.height
    }
}
