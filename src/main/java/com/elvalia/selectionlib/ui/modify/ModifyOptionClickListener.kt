package com.elvalia.selectionlib.ui.modify

import android.view.View
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

/**
 * The modify screen's outline apply and text buttons, whose merged listeners
 * (material/search g_2, h_2) can't be built: OUTLINE_APPLY, TEXT.
 */
class ModifyOptionClickListener(private val fragment: ModifyFragment, private val type: Int) :
    View.OnClickListener {

    companion object {
        const val OUTLINE_APPLY = 7
        const val TEXT = 8
    }

    override fun onClick(view: View?) {
        when (type) {
            OUTLINE_APPLY -> {
                val adapter = fragment.borderColorAdapter
                val color = adapter.colorList[adapter.selectedIndex].color.name
                EventBox.sendEvent(
                    EventData(
                        "outline_saved",
                        mapOf("outline_width" to fragment.binding.resultView.getBorderWith(), "outline_color" to color),
                        mutableMapOf()
                    )
                )
                // After logging, the screen returns to the option container.
                fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
            }
            else -> ModifyFragment.onTextClicked(fragment)
        }
    }
}
