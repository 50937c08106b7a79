/*
 * Finds the keyboard fragment by tag or creates it. It then gives the fragment the current sticker
 * layout and a new callback, and adds or shows it in one transaction that runs at once, even after
 * state is saved.
 */
package net.elvalia.stickerkeyboardlib.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elvalia.sticker.StickerFrameLayout
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

/**
 * Opens the sticker keyboard in keyboardContainerId (adding it the first time, showing it after
 * that); a picked sticker goes onto stickerFrameLayout, the market opens in marketContainerId and
 * closing the keyboard hides it, then calls onHide.
 */
object StickerKeyboard {
    private const val TAG = "StickerKeyboardFragment"

    @JvmStatic
    fun show(
        fragmentManager: FragmentManager,
        stickerFrameLayout: StickerFrameLayout,
        keyboardContainerId: Int,
        marketContainerId: Int,
        onHide: () -> Unit
    ) {
        val shown = fragmentManager.findFragmentByTag(TAG) as? StickerKeyboardFragment
        // A reused fragment keeps the market container id it was created with. A new
        // marketContainerId only reaches a newly created fragment.
        val fragment = shown ?: StickerKeyboardFragment().apply {
            arguments = Bundle().apply { putInt("KEY_BUNDLE_CONTAINER_ID", marketContainerId) }
        }
        // Set on every call, including for a reused fragment, so the fragment works with the
        // latest layout and onHide.
        fragment.stickerFrameLayout = stickerFrameLayout
        fragment.actionCallback = StickerKeyboardDisplayerShowKeyboard2Callback(fragmentManager, fragment, onHide)
        fragmentManager.beginTransaction().apply {
            if (shown == null) add(keyboardContainerId, fragment, TAG) else show(fragment)
        }.commitNowAllowingStateLoss()
    }
}
