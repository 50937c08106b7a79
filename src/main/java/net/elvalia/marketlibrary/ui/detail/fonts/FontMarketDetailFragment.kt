/*
 * Shows one font pack's detail page and routes taps on it. The pack comes from the arguments into
 * a FontMarketDetailViewModel whose LiveData view state drives the data binding, which
 * onCreateView must create before onActivityCreated observes it. A tap on the pack either passes
 * the model to modelListener or goes to MultiActionClickListener, and back presses go to the
 * host's onBackPressedAction.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.FullScreenContentCallback
import font.download.FontDownloadResult

import app.market.databinding.MarketDetailFontBinding as MarketDetailBinding
import app.ui.listeners.MultiActionClickListener

import resources.R

import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class FontMarketDetailFragment() : Fragment() {

  /**
   * Receives the pack when the click handler set in onViewCreated finds it ready to use.
   */
  var modelListener: ((MarketDetailModel) -> Unit)? = null

  lateinit var fontMarketDetailViewModel: FontMarketDetailViewModel

  var onBackPressedAction: (() -> Unit)? = null

  var onSubscriptionCallback: ((MarketDetailModel) -> Unit)? = null

  lateinit var binding: MarketDetailBinding

  /**
   * The callback turns itself off before calling the host action, so a later back press passes to
   * other handlers until onHiddenChanged enables it again when the fragment is shown.
   */
  val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      isEnabled = false
      onBackPressedAction?.invoke()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    fontMarketDetailViewModel = ViewModelProvider(
        this,
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    )[FontMarketDetailViewModel::class.java]

    // The arguments must hold a MarketDetailModel.Font under this key; a missing value or another
    // model type makes the cast throw.
    val model = arguments?.getParcelable("KEY_BUNDLE_MARKET_DETAIL_MODEL") as MarketDetailModel.Font
    fontMarketDetailViewModel.marketDetailModel = model
    // The download result starts as null, so the first tap is decided by isFullyAvailable alone.
    fontMarketDetailViewModel.viewState.value = FontMarketDetailFragmentViewState(model, null)

    // Observing with viewLifecycleOwner stops updates once the view is destroyed.
    fontMarketDetailViewModel.viewState.observe(viewLifecycleOwner, Observer {
      binding.setFontItem(it)
      binding.executePendingBindings()
    })
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_market_detail, container, false, null
    )

    binding.root.apply {
      isFocusableInTouchMode = true
      requestFocus()
    }

    return binding.root
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      // Focus is taken again each time the fragment is shown, and the back callback is on only
      // while it is visible.
      binding.root.apply {
        isFocusableInTouchMode = true
        requestFocus()
      }
    }
    backPressedCallback.isEnabled = !hidden
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

    binding.linearLayout.setOnClickListener {
      val state = fontMarketDetailViewModel.viewState.value!!
      // A pack is used once all its fonts answered (Partial) or are there; otherwise it is
      // downloaded, unless a download is running (Success).
      if (state.multipleFontDownloadResponse is FontDownloadResult.Partial || state.marketDetailModel.isFullyAvailable()) {
        modelListener?.invoke(state.marketDetailModel)
      } else if (state.multipleFontDownloadResponse !is FontDownloadResult.Success) {
        MultiActionClickListener(this, 2).onClick(it)
      }
    }

    binding.imageViewBack.setOnClickListener {
      // The back image calls the action directly and leaves backPressedCallback enabled.
      onBackPressedAction?.invoke()
    }
  }

  /**
   * Ad dismiss callback
   */
  class AdDismissCallback(val fragment: FontMarketDetailFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
      // Rebinds a copy of the current state and runs pending bindings at once, so the layout is
      // refreshed after the ad closes; a null state skips this.
      fragment.fontMarketDetailViewModel.viewState.value?.let {
        fragment.binding.setFontItem(
            it.copy()
        )
        fragment.binding.executePendingBindings()
      }
      super.onAdDismissedFullScreenContent()
    }
  }

  companion object {
    @JvmField val DEFAULT_VALUE: Int = 0
  }
}
