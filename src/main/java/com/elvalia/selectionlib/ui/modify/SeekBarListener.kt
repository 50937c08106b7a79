package com.elvalia.selectionlib.ui.modify

import android.widget.SeekBar

/**
 * The outline seek bar: its progress is the outline width of the result.
 */
class SeekBarListener(private val fragment: ModifyFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.binding.resultView.setBorderWith(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
