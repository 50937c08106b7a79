/*
 * When invoked, hides the given sticker keyboard fragment and then runs onFragmentHide.
 */
package net.elvalia.stickerkeyboardlib.ui

import androidx.fragment.app.FragmentManager
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

internal class StickerKeyboardDisplayerShowKeyboard2Callback(
    private val fragmentManager: FragmentManager,
    private val fragment: StickerKeyboardFragment,
    private val onFragmentHide: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The transaction runs immediately, even after state is saved, so the fragment is already
        // hidden when onFragmentHide runs.
        fragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss()
        onFragmentHide.invoke()
    }
}
