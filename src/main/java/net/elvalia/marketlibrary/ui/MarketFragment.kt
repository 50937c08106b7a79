/*
 * Hosts a tab pager of market types, binds view state from a ViewModel, routes back presses to an
 * owner-supplied action and opens a subscription screen over itself. onCreateView creates the
 * pager adapter, which onViewCreated and onActivityCreated then use. The ViewModel's view state
 * drives the binding and the adapter's tab items. A flow collector re-binds the pager once the app
 * turns pro.
 */
package net.elvalia.marketlibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import common.AppGlobals
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import app.market.databinding.MarketFragmentBinding as FragmentMarketBinding
import viewbinding.ViewBindingDelegate

class MarketFragment : Fragment() {

    private lateinit var viewModel: MarketFragmentViewModel
    private lateinit var marketPagerAdapter: MarketTabPagerAdapter
    var onBackPressedAction: (() -> Unit)? = null

    var detailModelListener: ((MarketDetailModel) -> Unit)? = null

    private val binding: FragmentMarketBinding by ViewBindingDelegate(R.layout.fragment_market)

    /**
     * The callback disables itself before running the action, so a further back press goes to the
     * activity's other handlers rather than here. onHiddenChanged enables it again when this
     * fragment becomes visible.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressedAction?.invoke()
        }
    }

    /**
     * Hides whatever fragment is in the container instead of replacing it, then adds
     * SubscriptionFragment on the back stack. Popping that entry shows the hidden fragment again.
     * For example, a click on linearLayout passes "emoji_pack" as the item id, with onboarding
     * turned off.
     */
    fun showSubscriptionFragment(itemId: String) {
        val subscriptionConfig = SubscriptionConfig(
            "market",
            itemId,
            OnBoardingStrategy.DONT_ONBOARD
        )
        val supportFragmentManager = requireActivity().supportFragmentManager
        val currentFragment = supportFragmentManager.findFragmentById(R.id.rootMainMarketFragment)

        val newFragment = SubscriptionFragment()
        val bundle = Bundle()
        bundle.putParcelable(
            "KEY_SUBSCRIPTION_CONFIG",
            subscriptionConfig
        )
        bundle.putString(
            "KEY_SUBSCRIPTION_REQUEST_KEY",
            "SubscriptionFragmentResult"
        )
        newFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        // If the container holds no fragment, nothing is hidden and the new fragment is simply
        // added.
        currentFragment?.also {
            transaction.hide(it)
        }
        transaction.add(
            R.id.rootMainMarketFragment,
            newFragment,
            "SubscriptionFragmentTagNew"
        ).addToBackStack("SubscriptionFragmentTagNew")

        //Only use commitAllowingStateLoss
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(MarketFragmentViewModel::class.java)

        // Without the configuration argument, every MarketType value is used, in declaration
        // order.
        val marketTypes = (arguments
            ?.getParcelable<MarketFragmentConfiguration>("KEY_BUNDLE_MARKET_CONFIGURATION")
            ?: MarketFragmentConfiguration(
                MarketType.values().toList()
            )).marketTypes

        // first() throws NoSuchElementException if the configured list is empty.
        val activeTabType = marketTypes.first()
        // Types with no entry in store.tabs are dropped, and the order of marketTypes is kept.
        // Three types with one missing give a two-item list.
        val activeTabItemList = marketTypes.mapNotNull { viewModel.store.tabs[it] }

        viewModel.viewState.apply {
            // When viewState holds no value yet, the copy evaluates to null and the tab list is
            // not injected.
            value = value?.copy(marketTabItemList = activeTabItemList)
        }.observe(viewLifecycleOwner) {
            binding.setViewState(it)
            binding.executePendingBindings()

            // Each emission swaps the adapter's items and calls notifyDataSetChanged so the pager
            // and the tabs reflect the new list.
            marketPagerAdapter.tabItems = it.marketTabItemList
            marketPagerAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The adapter must exist here because the observer and the pro collector both use this
        // lateinit field.
        marketPagerAdapter = MarketTabPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = marketPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.imageViewBack.setOnClickListener {
            onBackPressedAction?.invoke()
        }
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
        }
        // The callback is enabled only while this fragment is visible, so back presses are not
        // taken while the subscription screen covers it.
        backPressedCallback.isEnabled = hidden.not()
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setMarketData(MarketProViewState())
        binding.executePendingBindings()

        // Registering against viewLifecycleOwner removes the callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        binding.linearLayout.setOnClickListener {
            showSubscriptionFragment("emoji_pack")
        }

        AppGlobals.runIfFirstCreate(savedInstanceState) {
            AppGlobals.isRewardUnlocked = false
        }

        // This is a snapshot taken at view creation. If the app is already pro at that point, the
        // collector never re-binds.
        var previouslyIsAppPro = AppGlobals.isAppPro.value

        // Once the app turns pro, rebind the pager and reset the pro view state a single time
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on each resume. The captured flag
            // survives those restarts, so the re-bind runs at most once per view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val isAppProAsFlow = AppGlobals.isAppPro
                isAppProAsFlow.filter { it == true }.collectLatest {
                    if (!previouslyIsAppPro) {
                        previouslyIsAppPro = true
                        // Reassigning the same adapter makes the ViewPager rebuild its pages for
                        // the pro state.
                        binding.viewPager.adapter = marketPagerAdapter
                        binding.setMarketData(MarketProViewState())
                        binding.executePendingBindings()
                    }
                }
            }
        }
    }

}
