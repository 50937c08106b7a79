/*
 * Shows sticker market items in a RecyclerView and forwards item clicks to the grandparent
 * fragment when that fragment implements the market listener. The layout is inflated with data
 * binding in onCreateView, the adapter is attached and its click callbacks are set in
 * onViewCreated, and onActivityCreated subscribes to the view model's state. Each state event
 * replaces the adapter items and then refreshes either one row or the whole list.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.market.databinding.FragmentStickersBinding
import marketlibrary.R
import net.elvalia.marketlibrary.ui.MarketDetailListener as MarketFragmentListener
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class StickersMarketFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FragmentStickersBinding

    private val adapter = StickerAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val factory = ViewModelProvider.AndroidViewModelFactory(activity.application)
        val stickersMarketFragmentViewModel =
            ViewModelProvider(this, factory).get(StickersMarketFragmentViewModel::class.java)
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle; the adapter's
        // item list is replaced in full on every event, even when only one row changed.
        stickersMarketFragmentViewModel.state.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it.itemViewStateList)

            // -1 marks a full rebuild of the list from the repository; any other value is a single
            // row whose download status changed, so only that row is redrawn.
            if (it.changedPosition == -1) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemChanged(it.changedPosition)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_stickers,
            container,
            false,
            null
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        adapter.onItemClick = {
            val parentFragment = parentFragment?.parentFragment

            if (parentFragment is MarketFragmentListener) {
                parentFragment.onItemDownload(MarketDetailModel.Sticker(it.marketItem))
            }
        }
        // An item that is already downloaded is reported as selected; one that is not yet
        // downloaded starts a download, just as the primary click does.
        adapter.onSecondaryClick = {
            if (it.marketItem.isDownloaded) {
                val parentFragment = parentFragment?.parentFragment

                if (parentFragment is MarketFragmentListener) {
                    parentFragment.onItemSelected(MarketDetailModel.Sticker(it.marketItem))
                }
            } else {
                val parentFragment = parentFragment?.parentFragment

                if (parentFragment is MarketFragmentListener) {
                    parentFragment.onItemDownload(MarketDetailModel.Sticker(it.marketItem))
                }
            }
        }
    }
}
