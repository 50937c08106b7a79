/*
 * Displays screenshot drawables in a RecyclerView and reports taps by position. The owner fills
 * ssItems, notifies the adapter, and sets onItemClickListener. Each view holder takes the listener
 * once, at creation, and each bind loads the item's drawable through Picasso.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.R
import databinding.DialogslibItemCrossPromoSsBinding
import com.squareup.picasso.Picasso
import viewbinding.ViewBindingInflater

class SSAdapter : RecyclerView.Adapter<SSAdapter.SSViewHolder>() {

    /**
     * This is read only in onCreateViewHolder. Changing it later does not affect holders that
     * already exist.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * The list is exposed as mutable, so callers must call a notify method after changing it.
     */
    val ssItems = ArrayList<SSData>()

    override fun getItemCount(): Int = ssItems.size

    override fun onBindViewHolder(holder: SSViewHolder, position: Int) {
        val item = ssItems[position]
        Picasso.get()
            .load(item.drawableId)
            .into(holder.binding.ssImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SSViewHolder {
        return SSViewHolder(
            onItemClickListener,
            ViewBindingInflater.inflate(parent, R.layout.dialogslib_item_cross_promo_ss) as DialogslibItemCrossPromoSsBinding
        )
    }

    /**
     * The rounded corners and the click handler are set once per holder, not on each bind, because
     * holders are reused across positions.
     */
    class SSViewHolder(onItemClickListener: ((Int) -> Unit)?, val binding: DialogslibItemCrossPromoSsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ssImage.apply {
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setAllCornerSizes(
                        itemView.context.resources
                            .getDimensionPixelSize(R.dimen.dialogslibCrossPromoAppIconCornerRadius)
                            .toFloat()
                    )
                    .build()
            }

            binding.ssImage.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound to an item, and that value is passed to the listener unchanged.
                onItemClickListener?.invoke(adapterPosition)
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
