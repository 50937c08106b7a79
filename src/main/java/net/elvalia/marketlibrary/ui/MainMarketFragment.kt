/*
 * Hosts a market list fragment as a child and, when a font or sticker item is downloaded, stacks a
 * detail fragment over it, hiding the list until the detail closes itself. Selections from the
 * list or either detail screen are forwarded to detailModelListener, and the list's back action
 * goes to onCloseListener. The list is built only on first creation and saved by reference in the
 * instance state. On recreation, the callbacks are attached again to the restored children.
 */
package net.elvalia.marketlibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import common.AppGlobals
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.databinding.FragmentMainMarketBinding
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import viewbinding.ViewBindingDelegate

class MainMarketFragment : Fragment(), MarketDetailListener {

    private val binding: FragmentMainMarketBinding by ViewBindingDelegate(R.layout.fragment_main_market)

    /**
     * Receives every model the user selects, from the list or from a detail screen; while null,
     * selections are dropped.
     */
    var detailModelListener: ((MarketDetailModel) -> Unit)? = null

    /**
     * Set in onViewCreated, either freshly built or recovered from saved state; the detail open
     * and close paths dereference it with !!.
     */
    private var marketFragment: MarketFragment? = null
    /**
     * Non-null only while that detail screen is open; it is cleared when the screen closes itself.
     */
    private var fontDetailFragment: FontMarketDetailFragment? = null
    private var stickerDetailFragment: StickerMarketDetailFragment? = null

    /**
     * Called when the list fragment reports a back press, so the host can close the whole market.
     */
    var onCloseListener: (() -> Unit)? = null

    override fun onItemSelected(model: MarketDetailModel) {
        detailModelListener?.invoke(model)
    }

    /**
     * Opens a detail screen on top of the list for Font and Sticker models; any other model kind
     * is ignored.
     */
    override fun onItemDownload(model: MarketDetailModel) {
        when (model) {
            is MarketDetailModel.Font -> {
                fontDetailFragment = FontMarketDetailFragment().apply {
                    arguments = Bundle().apply {
                        // The model travels in the fragment arguments, which survive recreation;
                        // the lambdas set below do not and are attached again in onViewCreated.
                        putParcelable("KEY_BUNDLE_MARKET_DETAIL_MODEL", model)
                    }
                    modelListener = {
                        detailModelListener?.invoke(it)
                    }
                    // Closing shows the list, removes the detail, then pops the back-stack entry
                    // recorded when the screen opened; any exception thrown here is swallowed and
                    // the field keeps its value.
                    onBackPressedAction = {
                        try {
                            this@MainMarketFragment.childFragmentManager
                                .beginTransaction()
                                .show(marketFragment!!)
                                .remove(fontDetailFragment!!)
                                .commitAllowingStateLoss()

                            this@MainMarketFragment.childFragmentManager.popBackStackImmediate()
                            fontDetailFragment = null
                        } catch (e: Exception) {
                        }
                    }

                    // Subscription requests go to the list fragment, keyed by the model's cache
                    // key; nothing happens if the list is null.
                    onSubscriptionCallback = { marketFragment?.showSubscriptionFragment(it.buildCacheKey()) }
                }

                // Adding, recording on the back stack and hiding the list in one transaction lets
                // a back-stack pop reverse all three together; commitAllowingStateLoss allows the
                // commit even after state has been saved.
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.rootMainMarketFragment, fontDetailFragment!!)
                    .addToBackStack(null)
                    .hide(marketFragment!!)
                    .commitAllowingStateLoss()
            }
            is MarketDetailModel.Sticker -> {
                // Same flow as for fonts, but the sticker screen names its callbacks
                // onModelSelected and onDismiss.
                stickerDetailFragment = StickerMarketDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_BUNDLE_MARKET_DETAIL_MODEL", model)
                    }
                    onModelSelected = {
                        detailModelListener?.invoke(it)
                    }

                    onSubscriptionCallback = { marketFragment?.showSubscriptionFragment(it.buildCacheKey()) }

                    onDismiss = {
                        try {
                            this@MainMarketFragment.childFragmentManager
                                .beginTransaction()
                                .show(marketFragment!!)
                                .remove(stickerDetailFragment!!)
                                .commitAllowingStateLoss()

                            this@MainMarketFragment.childFragmentManager.popBackStackImmediate()
                            stickerDetailFragment = null
                        } catch (e: Exception) {
                        }
                    }
                }

                childFragmentManager
                    .beginTransaction()
                    .add(R.id.rootMainMarketFragment, stickerDetailFragment!!)
                    .addToBackStack(null)
                    .hide(marketFragment!!)
                    .commitAllowingStateLoss()
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes entirely from the binding delegate; the child fragments are added later
        // in onViewCreated.
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putFragment needs the fragment to be attached to this manager, hence the isAdded check;
        // a list that was never added is simply not saved.
        if (marketFragment != null && marketFragment!!.isAdded) {
            childFragmentManager.putFragment(outState, KEY_MARKET_FRAGMENT, marketFragment!!)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds and adds the list fragment; when state is restored, the list is instead recovered
        // in the savedInstanceState branch below.
        AppGlobals.runIfFirstCreate(savedInstanceState) {
            // Without a configuration in the arguments, the list shows every MarketType.
            val configuration =
                arguments?.getParcelable<MarketFragmentConfiguration>("KEY_BUNDLE_MARKET_CONFIGURATION")
                    ?: MarketFragmentConfiguration(
                        marketTypes = MarketType.values().asList()
                    )
            marketFragment =
                MarketFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_BUNDLE_MARKET_CONFIGURATION", configuration)
                    }
                    onBackPressedAction = {
                        onCloseListener?.invoke()
                    }
                    detailModelListener = {
                        this@MainMarketFragment.detailModelListener?.invoke(it)
                    }
                }

            // Added without a back-stack entry, so the list is the base screen that detail pops
            // return to.
            childFragmentManager
                .beginTransaction()
                .add(R.id.rootMainMarketFragment, marketFragment!!, null)
                .commitAllowingStateLoss()
        }

        // On restore, the child manager recreates the list fragment but not its lambda fields.
        // Callbacks are therefore attached again here, for the list and any restored detail screen.
        savedInstanceState?.let {
            // Finds the list through the reference stored in onSaveInstanceState; if none was
            // stored, marketFragment stays unset.
            childFragmentManager.getFragment(it, KEY_MARKET_FRAGMENT)?.let { fragment ->
                if (fragment is MarketFragment) {
                    marketFragment = fragment.apply {
                        onBackPressedAction = {
                            onCloseListener?.invoke()
                        }
                        detailModelListener = {
                            this@MainMarketFragment.detailModelListener?.invoke(it)
                        }
                    }
                }
            }
            // Detail references are not saved, so every restored child is scanned instead; if
            // several of one kind exist, the field ends up holding the last one found.
            childFragmentManager.fragments.forEach { restored ->
                when (restored) {
                    is FontMarketDetailFragment -> fontDetailFragment = restored.apply {
                        modelListener = {
                            detailModelListener?.invoke(it)
                        }
                        onBackPressedAction = {
                            try {
                                this@MainMarketFragment.childFragmentManager
                                    .beginTransaction()
                                    .show(marketFragment!!)
                                    .remove(fontDetailFragment!!)
                                    .commitAllowingStateLoss()

                                this@MainMarketFragment.childFragmentManager.popBackStackImmediate()
                                fontDetailFragment = null
                            } catch (e: Exception) {
                            }
                        }
                        onSubscriptionCallback = { marketFragment?.showSubscriptionFragment(it.buildCacheKey()) }
                    }
                    is StickerMarketDetailFragment -> stickerDetailFragment = restored.apply {
                        onModelSelected = {
                            detailModelListener?.invoke(it)
                        }
                        onSubscriptionCallback = { marketFragment?.showSubscriptionFragment(it.buildCacheKey()) }
                        onDismiss = {
                            try {
                                this@MainMarketFragment.childFragmentManager
                                    .beginTransaction()
                                    .show(marketFragment!!)
                                    .remove(stickerDetailFragment!!)
                                    .commitAllowingStateLoss()

                                this@MainMarketFragment.childFragmentManager.popBackStackImmediate()
                                stickerDetailFragment = null
                            } catch (e: Exception) {
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {

        /**
         * Bundle key under which the list fragment reference is stored in this fragment's saved
         * state.
         */
        private const val KEY_MARKET_FRAGMENT = "KEY_MARKET_FRAGMENT"
    }
}
