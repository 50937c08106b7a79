/*
 * Displays the font market list and routes item taps to the grandparent fragment or to a font
 * download. Every viewState emission replaces the adapter's items and rebinds the layout. Download
 * results go through DownloadResultHandler back into viewState, so progress reaches the list
 * through the same observer.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.market.databinding.FragmentFontsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.elvalia.marketlibrary.ui.MarketDetailListener as MarketFragmentListener
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import resources.R

class FontsMarketFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    private lateinit var binding: FragmentFontsBinding
    private lateinit var fontsViewModel: FontsMarketFragmentViewModel

    private val adapter = FontsAdapter()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        val activity = requireActivity()
        // The view model is scoped to this fragment, so the list fetch and the download
        // subscriptions last as long as the fragment.
        fontsViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(activity.application)
        ).get(FontsMarketFragmentViewModel::class.java)

        fontsViewModel.viewState.observe(
            viewLifecycleOwner,
            Observer {

                // A null data list shows as an empty list instead of keeping the old items.
                val fontsMarketItemViewStateList = it.fontMarketListResource.data ?: arrayListOf()

                adapter.items.clear()
                adapter.items.addAll(fontsMarketItemViewStateList)
                adapter.notifyDataSetChanged()

                // Forces every binding expression in the fragment layout to re-evaluate now rather
                // than on the next frame.
                binding.invalidateAll()
                binding.executePendingBindings()

            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fonts,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        adapter.onItemSelected = {

            //notify parent
            val parentParentFragment = parentFragment?.parentFragment
            if (parentParentFragment is MarketFragmentListener) {
                parentParentFragment.onItemDownload(MarketDetailModel.Font(it.marketItem))
            }

        }

        adapter.onItemDownloadClick = {


            if (it.isAllFontsDownloaded) {

                //notify parent
                val parentParentFragment = parentFragment?.parentFragment
                if (parentParentFragment is MarketFragmentListener) {
                    parentParentFragment.onItemSelected(MarketDetailModel.Font(it.marketItem))
                }

            } else {


                val fontDetailModel = MarketDetailModel.Font(it.marketItem)

                val disposable = fontsViewModel.fontsManager.downloadFonts(
                    fontDetailModel.marketItem.fontItemList
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DownloadResultHandler(fontsViewModel, fontDetailModel))

                // Added to the view model's composite so that onCleared disposes it.
                fontsViewModel.disposables.add(disposable)

            }

        }

    }

}
