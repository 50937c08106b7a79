/*
 * Lists the text colors from TextColorProvider in a RecyclerView and tracks one selected index.
 * selectItem swaps the old and new entries for copies with flipped isSelected flags, refreshes
 * only those two rows and reports the chosen color to colorSelectedListener. Each view holder
 * hands clicks on its root to a ColorItemClickListener.
 */
package com.elvalia.selectionlib.ui.modify

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.selectionlib.data.color.ColorItem
import com.elvalia.selectionlib.data.color.ColorType
import com.elvalia.selectionlib.data.text.TextColorProvider
import app.binding.TextColorBinding
import viewbinding.ViewBindingInflater
import com.elvalia.selectionlib.R

class ColorRecyclerViewAdapter : RecyclerView.Adapter<ColorRecyclerViewAdapter.ColorViewHolder>() {

    /**
     * -1 means no selection, and selectItem then has no row to deselect.
     */
    var selectedIndex = 0
    /**
     * Filled from the provider on first access, then edited in place by selectItem.
     */
    val colorList: MutableList<ColorItem> by lazy {
        TextColorProvider.getTextColors()
            .toMutableList()
    }

    var colorSelectedListener: ((ColorType) -> Unit)? = null

    fun selectItem(index: Int) {
        if (selectedIndex == index) return

        if (selectedIndex != -1) {
            colorList[selectedIndex] = colorList[selectedIndex].copy(
                isSelected = false
            )
            notifyItemChanged(selectedIndex)
        }

        selectedIndex = index

        // Example: from index 2, selectItem(-1) unmarks row 2 and returns here, so the listener is
        // not called.
        if (index == -1) return

        colorList[index] = colorList[index].copy(
            isSelected = true
        )
        notifyItemChanged(index)

        colorSelectedListener?.invoke(colorList[index].color)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(viewHolder: ColorViewHolder, position: Int) {
        if (position < 0) return

        val item = colorList[position]
        viewHolder.binding.colorView.setColorItem(item)
        // Applies the new item immediately instead of on the next frame.
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ViewBindingInflater.inflate(
            parent,
            R.layout.adapter_text_color_item
        ) as TextColorBinding
        return ColorViewHolder(binding)
    }

    inner class ColorViewHolder(
        val binding: TextColorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(ColorItemClickListener(this@ColorRecyclerViewAdapter, this))
        }
    }

}
