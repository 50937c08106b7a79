/*
 * Turns a list of SSData entries into pages whose only view is one image, filled by Picasso from
 * the entry's drawable id. getItemCount and onBindViewHolder read ssDataList directly, with no
 * copy, so binding a position after an unannounced shrink can throw IndexOutOfBoundsException.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.crosspromo.ui.main.SSData
import com.squareup.picasso.Picasso
import databinding.DialogslibItemCrossPromoPreviewSsBinding
import viewbinding.ViewBindingInflater

/**
 * The cross-promo preview's pages: one screenshot each. The caller fills ssDataList and notifies.
 */
class SSDataAdapter : RecyclerView.Adapter<SSDataAdapter.SSDataViewHolder>() {

    val ssDataList = ArrayList<SSData>()

    override fun getItemCount(): Int = ssDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SSDataViewHolder =
        SSDataViewHolder(
            ViewBindingInflater.inflate(parent, R.layout.dialogslib_item_cross_promo_preview_ss)
                as DialogslibItemCrossPromoPreviewSsBinding
        )

    override fun onBindViewHolder(holder: SSDataViewHolder, position: Int) {
        Picasso.get().load(ssDataList[position].drawableId).into(holder.binding.ssPreviewImage)
    }

    class SSDataViewHolder(val binding: DialogslibItemCrossPromoPreviewSsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
