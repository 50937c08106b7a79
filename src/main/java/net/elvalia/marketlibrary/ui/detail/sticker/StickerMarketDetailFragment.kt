/*
 * Shows one sticker pack's detail screen and reports the user's choices to the host through
 * onModelSelected and onDismiss. In onActivityCreated it obtains this fragment's
 * StickerMarketDetailViewModel and loads the pack from the arguments into it. It then subscribes
 * to the market cache for the pack's group and binds every new view state to the layout. The
 * download button either hands back a pack that is already downloaded or saves it. A pack that is
 * not free can first require a rewarded ad. The system back press and the back image both end in
 * onDismiss.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import common.AppGlobals
import com.elvalia.stickerlibdata.repository.market.fetching.MarketCacheSubscriber
import app.market.databinding.MarketDetailBinding as StickerMarketDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import marketlibrary.R
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class StickerMarketDetailFragment : Fragment() {

    /**
     * When a full-screen ad closes, passes a copy of the binding's view state to setItem and
     * flushes the binding at once, so the layout redraws after the ad.
     */
    class AdDismissCallback(
        private val stickerMarketDetailFragment: StickerMarketDetailFragment
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            stickerMarketDetailFragment.binding.viewState?.apply {
                stickerMarketDetailFragment.binding.setItem(copy())
                stickerMarketDetailFragment.binding.executePendingBindings()
            }
            super.onAdDismissedFullScreenContent()
        }
    }

    /**
     * Enabled from the start; on the first back press it disables itself, so later presses fall
     * through to the activity's other handlers, then calls onDismiss.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onDismiss?.invoke()
        }
    }

    lateinit var binding: StickerMarketDetailBinding
    var viewModel: StickerMarketDetailViewModel? = null

    var onModelSelected: ((MarketDetailModel) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    var onSubscriptionCallback: ((MarketDetailModel) -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val stickerMarketDetailViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(StickerMarketDetailViewModel::class.java)
        viewModel = stickerMarketDetailViewModel

        // The caller must store a MarketDetailModel.Sticker under this key; if it is missing, the
        // !! throws and the screen never opens.
        val marketDetailModel = arguments?.getParcelable<MarketDetailModel.Sticker>(
            "KEY_BUNDLE_MARKET_DETAIL_MODEL"
        )!!

        stickerMarketDetailViewModel.marketDetailModel = marketDetailModel
        // Seeds the state with the model and null before any observer is attached, so the first
        // emission already carries the pack.
        stickerMarketDetailViewModel.viewState.value = StickerMarketDetailFragmentViewState(marketDetailModel, null)

        val marketFetcher = stickerMarketDetailViewModel.repository.marketFetcher
        val marketGroupId = marketDetailModel.marketItem.marketGroupId
        // Only building the observable happens under the fetcher's lock; the subscriber's work
        // starts at subscribe below, after the lock is released.
        val marketObservable = synchronized(marketFetcher) {
            Observable.create(MarketCacheSubscriber(marketFetcher, marketGroupId))
        }

        // The subscription goes into the ViewModel's disposables rather than the fragment, and its
        // results are delivered on the main thread.
        stickerMarketDetailViewModel.disposables.add(
            marketObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InitializeFetchingObserver(marketDetailModel, stickerMarketDetailViewModel), InitializeErrorHandler)
        )

        // Observed with the view's lifecycle, so states are bound only while the view exists, and
        // each one is flushed immediately.
        viewModel!!.viewState.observe(viewLifecycleOwner, { viewState ->
            binding.setItem(viewState)
            binding.executePendingBindings()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sticker_market_detail,
            container,
            false
        )

        with(binding) {
            root.isFocusableInTouchMode = true
            root.requestFocus()
        }

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment lets back presses pass it by; showing it again re-arms the callback,
        // even after the callback disabled itself.
        backPressedCallback.isEnabled = !hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, so the dispatcher drops this callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        with(binding) {
            layoutDownload.setOnClickListener {
                onDownloadClick()
            }
            imageViewBack.setOnClickListener {
                onDismiss?.invoke()
            }
        }
    }

    /**
     * The pack's button: a downloaded pack is handed back for use; otherwise it is downloaded, a
     * pack that is not FREE only after a rewarded ad's reward, unless the app is pro.
     */
    private fun onDownloadClick() {
        // Returns without doing anything if onActivityCreated has not yet set the ViewModel.
        val viewModel = viewModel ?: return
        val model = viewModel.marketDetailModel
        // A SUCCESS download status in the current state also counts as downloaded, so the pack is
        // handed back without saving it again.
        if (model.marketItem.isDownloaded || viewModel.viewState.value?.downloadFetchingData?.status == Status.SUCCESS) {
            onModelSelected?.invoke(model)
            return
        }
        // A pro app, an earlier unlocked reward, or a FREE pack skips the ad. Otherwise the item
        // is saved only in the reward listener, and if adManager is null nothing is saved.
        if (!AppGlobals.isAppPro.value && !AppGlobals.isRewardUnlocked && model.marketItem.getAvailableType() != AvailableType.FREE) {
            val onReward = OnUserEarnedRewardListener { viewModel.saveMarketItem() }
            AppGlobals.adManager?.showRewardedInterstitial(requireActivity(), AdDismissCallback(this), onReward)
        } else {
            viewModel.saveMarketItem()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
