package com.elvalia.selectionlib.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.elvalia.selectionlib.data.contract.KeyboardHeightListener

/**
 * Watches the root view's visible frame: the part of the root the window does not show, apart
 * from the navigation bar, is the keyboard. Each change of that height goes to the listener.
 */
class KeyboardVisibilityHelper(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") windowManager: WindowManager,
    private val root: View,
    private val listener: KeyboardHeightListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    private var keyboardHeight = 0

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val navBarHeight = root.rootWindowInsets?.stableInsetBottom ?: 0
        val height = (root.rootView.height - visibleFrame.bottom - navBarHeight).coerceAtLeast(0)
        if (height == keyboardHeight) return
        keyboardHeight = height
        val isLandscape =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        listener.onKeyboardHeightChanged(height, height > 0, isLandscape)
    }
}
