package com.elvalia.billinguilib.fragment.purchase

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.s_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.protobuf.f1_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.drawable2.ColorIds
import res.LayoutIds
import app.drawable2.StringIds
import app.purchase.ui.FragmentPurchaseBinding
import com.applovin.impl.wy
import config.PurchaseConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventBoxEvent
import util.AppUtils

class PurchaseFragment : Fragment() {

    private val viewModelDelegate: PurchaseViewModel by viewModels()
    val viewModel: PurchaseViewModel
        get() = viewModelDelegate

    private var layoutListener: PurchaseScrollShadowListener? = null

    var listener: Listener? = null

    private lateinit var binding: FragmentPurchaseBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes precedence over the parent fragment. If neither implements
        // Listener, listener stays null.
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
            // The view must hold focus for its key listener to receive key events such as Back.
            isFocusableInTouchMode = true
            requestFocus()

            setOnKeyListener(PurchaseBackKeyListener(this@PurchaseFragment))
        }
    }

    override fun onDestroyView() {
        layoutListener = null

        // Puts back the window settings changed in onViewCreated, because the activity window
        // outlives this fragment's view.
        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            navigationBarColor = ContextCompat.getColor(
                requireContext().applicationContext,
                ColorIds.home_background_color
            )
        }

        // Runs before super.onDestroyView, while the binding still refers to the live views.
        binding.databaseCountHeader.stopShimmer()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.apply {
            // Draws edge to edge under the system bars. The window belongs to the activity, so
            // onDestroyView must undo this and the bar colors.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT

            WindowInsetsControllerCompat(this, binding.root).apply {
                // False means light system bar icons, suited to a dark background.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
            navigationBarColor = Color.parseColor("#111111")
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, wy(this))

        // the view event is sent only on a fresh start, not on recreation
        f1_2.e(savedInstanceState) {
            val event = EventBoxEvent.ProView(
                PurchaseConfig.sourceFromWhere ?: "unknown",
                PurchaseConfig.promoDetails
            )
            EventBox.eventSender?.send(event) ?: s_2.b()
        }

        binding.newProPriceSelectorRadioButton.setOnClickListener(
            PurchaseSwitchClickListener(this, 0)
        )
        binding.actionButton.setOnClickListener(
            PurchaseActionClickListener(this, 0)
        )
        binding.restoreButton.setOnClickListener(
            PurchaseRestoreClickListener(this, 0)
        )
        binding.termsButton.setOnClickListener(
            PurchaseRouterClickListener(this, 0)
        )
        binding.privacyButton.setOnClickListener(
            PurchaseLinkClickListener(this, 0)
        )
        binding.closeButton.setOnClickListener(
            PurchaseRateClickListener(this, 0)
        )

        binding.databaseCountHeader.startShimmer()

        /**
         * observe billing items
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is suspended while the view lifecycle is below STARTED, and collectLatest
            // cancels unfinished handling when a newer state arrives.
            viewLifecycleOwner.lifecycle.whenStarted {
                viewModel.productStateFlow.collectLatest { purchaseFlowItemState: PurchaseFlowItemState ->
                    val isProductLoading =
                        purchaseFlowItemState.productListState is PurchaseQueryState.Loading

                    // The shimmer keeps running while products load or billing is unavailable; it
                    // stops only when both checks pass.
                    if (!isProductLoading && purchaseFlowItemState.isBillingUnavailable.not()) {
                        binding.databaseCountHeader.stopShimmer()
                    }

                    binding.billingItemState = purchaseFlowItemState

                    // Applies the new state to the views now instead of on the next frame.
                    binding.executePendingBindings()

                    if (purchaseFlowItemState.scrollVisibility == View.VISIBLE) {
                        // Adds the global layout listener at most once per view. onDestroyView
                        // resets the field to null, so a recreated view gets its own listener.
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
                        // Idle leaves the loading overlay as it is.
                        BillingState.Idle -> {

                        }

                        BillingState.Loading -> {
                            binding.loadingContainer.visibility = View.VISIBLE
                        }

                        is BillingState.Failed -> {
                            binding.loadingContainer.visibility = View.GONE
                            // With no attached activity, the overlay is still hidden but no toast
                            // is shown.
                            activity?.let {
                                AppUtils.showToast(it, StringIds.no_active_subscription)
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
