/*
 * Forwards a click on a colour row to the adapter, which selects the item at the holder's current
 * binding position.
 */
package com.elvalia.selectionlib.ui.modify

import android.view.View

class ColorItemClickListener(
    private val adapter: ColorRecyclerViewAdapter,
    private val viewHolder: ColorRecyclerViewAdapter.ColorViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectItem(viewHolder.bindingAdapterPosition)
    }

}
