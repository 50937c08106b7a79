/*
 * Builds a horizontal strip of equal-width image tabs from a list of SelectionItem and tracks
 * which one is selected. setSelectionItemList rebuilds every cell, dims it, and then selects index
 * 0. selectItem brightens the new cell, notifies the listener, dims the old cell and records the
 * new index. Each cell's clicks go to a FastSelectionClickListener that is given this view and the
 * cell's item.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import net.elvalia.stickerkeyboardlib.R

import app.ui.tabs.FastSelectionClickListener
import app.ui.tabs.SelectionItem

class FastSelectionTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val selectionItems: ArrayList<SelectionItem> = ArrayList()
    /**
     * -1 means no tab is selected. setSelectionItemList resets it so that its selectItem(0) call
     * is not skipped as a repeat.
     */
    var selectedIndex = -1

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var onSelectionListener: ((index: Int) -> Unit)? = null

    private fun setDeselect(it: ViewGroup) {
        it.alpha = 0.3f
    }

    private fun setSelected(it: ViewGroup) {
        it.alpha = 1f
    }

    fun selectItem(index: Int) {
        if (index == selectedIndex) return
        // An index equal to childCount is out of range, for example 3 when there are three cells.
        // Nothing changes in that case.
        if (childCount <= index) return
        if (getChildAt(index) !is ViewGroup) return
        (getChildAt(index) as ViewGroup).let {
            setSelected(it)
            // The listener runs before the old cell is dimmed and before selectedIndex is updated.
            // Inside the callback, selectedIndex still holds the previous tab.
            onSelectionListener?.invoke(index)
            // The old index is checked again because it may no longer point to an existing child.
            if (selectedIndex != -1 && childCount > selectedIndex && getChildAt(selectedIndex) is ViewGroup) {
                (getChildAt(selectedIndex) as ViewGroup).let { deSelected ->
                    setDeselect(deSelected)
                }
            }
            selectedIndex = index
        }
    }

    fun setOnSelectionListener(onTabSelected: (index: Int) -> Unit) {
        onSelectionListener = onTabSelected
    }

    fun setSelectionItemList(selectionItemList: List<SelectionItem>) {
        // A list set again replaces the old cells, and its first tab is selected anew.
        removeAllViews()
        selectedIndex = -1
        selectionItems.clear()
        selectionItems.addAll(selectionItemList)
        selectionItems.forEach { data ->
            val relativeLayout = RelativeLayout(context).apply {
                // A width of 0 with weight 1 splits the strip evenly, so four items each take a
                // quarter.
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
                isClickable = true
                val outValue = TypedValue()
                // The theme's selectableItemBackground is resolved so that the cell shows pressed
                // feedback.
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue, true
                )
                setBackgroundResource(outValue.resourceId)
                setOnClickListener(FastSelectionClickListener(this@FastSelectionTabView, data))
            }
            val appCompatImageView = AppCompatImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                setImageResource(data.imageRes)
            }
            // Every new cell starts dimmed at 0.3 alpha until it is selected.
            setDeselect(relativeLayout)
            relativeLayout.addView(appCompatImageView)
            addView(relativeLayout)
        }
        // With an empty list there is no child 0, so no tab is selected and selectedIndex stays
        // -1.
        selectItem(DEFAULT_INDEX)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.background_fast_selection_tab))
    }
}
