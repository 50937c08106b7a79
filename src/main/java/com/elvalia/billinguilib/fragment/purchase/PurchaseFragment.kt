/*
 * Shows a purchase screen drawn edge to edge, attaching click, key and scroll-layout handlers
 * built around this fragment and rendering two view-model flows while the view is started. The
 * product flow feeds the data binding's view state, stops the shimmer once products are no longer
 * loading and billing is available, and registers one scroll layout listener the first time a
 * state is visible. The billing flow clears restore state on each emission, then shows the loading
 * layout or, on failure, hides it and shows a toast. onViewCreated switches the window to edge to
 * edge and onDestroyView switches it back, so the two must stay paired.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.color as ColorIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.layout as LayoutIds
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.string as StringIds
import app.purchase.ui.FragmentPurchaseBinding
import common.AppGlobals
import subscription.SubscriptionInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxEvent
import android.widget.Toast

class PurchaseFragment : Fragment() {

    /**
     * Scoped to this fragment by the viewModels delegate, so it outlives configuration changes; it
     * is exposed read-only through viewModel.
     */
    private val viewModelDelegate: PurchaseViewModel by viewModels()
    val viewModel: PurchaseViewModel
        get() = viewModelDelegate

    /**
     * Null until the first visible product state. It is set once then and cleared in
     * onDestroyView, so a recreated view registers a fresh one.
     */
    var layoutListener: PurchaseScrollShadowListener? = null

    var listener: Listener? = null

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPurchaseBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity wins when both the activity and the parent fragment implement
        // Listener. If neither does, listener is left unchanged.
        if (context is Listener) {
            listener = context
        } else if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<FragmentPurchaseBinding>(
            inflater, LayoutIds.fragment_purchase, container, false
        ).also {
            binding = it
        }.root

        return view.apply {
            // The root is made focusable and given focus so the key listener attached below
            // receives key events.
            isFocusableInTouchMode = true
            requestFocus()

            setOnKeyListener(PurchaseBackKeyListener(this@PurchaseFragment))
        }
    }

    override fun onDestroyView() {
        layoutListener = null

        // Undoes the window changes from onViewCreated: the decor fits system windows again and
        // the navigation bar takes the home background colour.
        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            navigationBarColor = ContextCompat.getColor(
                requireContext().applicationContext,
                ColorIds.home_background_color
            )
        }

        // Stopped here because a state with billing unavailable leaves the shimmer running.
        binding.shimmerLayout.stopShimmer()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT

            WindowInsetsControllerCompat(this, binding.root).apply {
                // False requests light bar icons over the dark bars.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
            navigationBarColor = Color.parseColor("#111111")
        }

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            // Drawn edge to edge: the spaces take the system bars' heights.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.spaceTop.updateLayoutParams { height = bars.top }
            binding.spaceBottom.updateLayoutParams { height = bars.bottom }
            // Returned unconsumed so child views still receive the insets.
            insets
        }

        // the view event is sent only on a fresh start, not on recreation
        AppGlobals.runIfFirstCreate(savedInstanceState) {
            val event = EventBoxEvent.ProView(
                SubscriptionInfo.subscriptionLaunchType ?: "unknown",
                SubscriptionInfo.itemId ?: "reminder"
            )
            // Throws if the event sender is null, so the analytics library must be set up before
            // this screen opens. Missing ids fall back to fixed labels.
            EventBox.eventSender?.sendProEvent(event) ?: throw IllegalStateException("EventBox is not initialized")
        }

        // All six handlers are built with this fragment and the value 0.
        binding.imgClose.setOnClickListener(
            PurchaseSwitchClickListener(this, 0)
        )
        binding.layoutContent.setOnClickListener(
            PurchaseActionClickListener(this, 0)
        )
        binding.tvFreeTrialUIRestore.setOnClickListener(
            PurchaseRestoreClickListener(this, 0)
        )
        binding.tvPrivacy.setOnClickListener(
            PurchaseRouterClickListener(this, 0)
        )
        binding.tvTerms.setOnClickListener(
            PurchaseLinkClickListener(this, 0)
        )
        binding.btnGoPlayStore.setOnClickListener(
            PurchaseRateClickListener(this, 0)
        )

        // Runs until a product state arrives that is neither loading nor marked
        // billing-unavailable.
        binding.shimmerLayout.startShimmer()

        /**
         * observe billing items
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends collection while the view is stopped. collectLatest cancels an
            // unfinished block when a newer state arrives.
            viewLifecycleOwner.lifecycle.whenStarted {
                viewModel.productStateFlow.collectLatest { purchaseFlowItemState: PurchaseFragmentViewState ->
                    val isProductLoading =
                        purchaseFlowItemState.productListState is PurchaseQueryState.Loading

                    // Example: a Loading state keeps the shimmer on, and a finished list with
                    // billing unavailable also keeps it on.
                    if (!isProductLoading && purchaseFlowItemState.isBillingUnavailable.not()) {
                        binding.shimmerLayout.stopShimmer()
                    }

                    binding.setViewState(purchaseFlowItemState)

                    // Applies the new state immediately instead of on the next frame.
                    binding.executePendingBindings()

                    if (purchaseFlowItemState.getVisibility() == View.VISIBLE) {
                        // The null check keeps one listener per view even though visible states
                        // keep arriving.
                        if (layoutListener == null) {
                            layoutListener = PurchaseScrollShadowListener(this@PurchaseFragment)
                            binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                                layoutListener
                            )
                        }
                    }
                }
            }
        }

        /**
         * observe billing state
         */
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.whenStarted {
                viewModel.billingStateFlow.collectLatest { billingState: BillingState ->
                    viewModel.clearRestoreState()

                    when (billingState) {
                        // Idle changes nothing, so a loading layout shown earlier stays visible.
                        BillingState.Idle -> {

                        }

                        BillingState.Loading -> {
                            binding.layoutLoading.visibility = View.VISIBLE
                        }

                        is BillingState.Failed -> {
                            // Only Failed hides the loading layout. The toast is skipped when
                            // there is no activity.
                            binding.layoutLoading.visibility = View.GONE
                            activity?.let {
                                Toast.makeText(it, StringIds.no_active_subscription, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    interface Listener {
        fun onDismissRequested()
    }

    companion object {
        private const val defaultPosition = 0
    }
}
