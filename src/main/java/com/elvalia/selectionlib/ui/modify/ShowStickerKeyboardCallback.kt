package com.elvalia.selectionlib.ui.modify

import com.elvalia.selectionlib.data.modify.AdjustContainerType

/** Run when the sticker keyboard closes: the modify screen shows its options again. */
class ShowStickerKeyboardCallback(private val modifyFragment: ModifyFragment) : () -> Unit {
    override fun invoke() {
        modifyFragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
    }
}
