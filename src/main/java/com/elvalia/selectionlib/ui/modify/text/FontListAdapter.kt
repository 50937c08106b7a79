/*
 * Shows a list of fonts and tracks a single selected position. Each row inflates adapter_font_item
 * into a TextModifyBinding and is bound by wrapping its FontItem in a FontItemViewState. Tapping a
 * row calls selectPosition, which replaces the old and new entries in fonts with copies whose
 * isSelected differs, rebinds both rows and passes the newly selected item to listener.
 */
package com.elvalia.selectionlib.ui.modify.text

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.TextModifyBinding
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.font.FontItem
import viewbinding.ViewBindingInflater

class FontListAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener : ((FontItem) -> Unit)? = null

    var fonts : MutableList<FontItem> = ArrayList()

    /**
     * Index into fonts of the selected entry, or NO_POSITION before anything is selected.
     */
    private var selectedPosition = NO_POSITION

    internal inner class FontViewHolder(val binding: TextModifyBinding) : ViewHolder(
        binding.root
    ) {

        init {
            binding.root.setOnClickListener { selectPosition(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        type: Int
    ): ViewHolder {
        return FontViewHolder(ViewBindingInflater.inflate(viewGroup, R.layout.adapter_font_item) as TextModifyBinding)
    }

    override fun getItemCount(): Int {
        return fonts.size
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        i: Int
    ) {
        val holder = viewHolder as FontViewHolder
        if (i >= 0) {
            holder.binding.setTextViewState(FontItemViewState(fonts[i]))
            holder.binding.executePendingBindings()
        }
    }

    fun selectPosition(position: Int) {
        // Re-selecting the current row returns early, so listener is not fired again for the same
        // item.
        if (selectedPosition == position) {
            return
        }

        if (selectedPosition != NO_POSITION) {
            fonts[selectedPosition] = fonts[selectedPosition].copy(isSelected = false)
            notifyItemChanged(selectedPosition)
        }

        selectedPosition = position
        // Example: from 2 to 5, row 2 becomes unselected, row 5 selected, both rebind, and
        // listener gets fonts[5]; passing NO_POSITION only clears the old row and skips listener.
        if (selectedPosition != NO_POSITION) {
            fonts[selectedPosition] = fonts[selectedPosition].copy(isSelected = true)
            notifyItemChanged(selectedPosition)
        }

        if (selectedPosition != NO_POSITION) {
            listener?.invoke(fonts[selectedPosition])
        }
    }
}
