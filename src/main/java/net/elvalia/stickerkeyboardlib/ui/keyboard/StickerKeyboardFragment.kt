/*
 * Shows sticker categories as tabs over a pager, fed by the LiveData of a
 * StickerKeyboardViewModel. onCreateView inflates the binding and creates the pager adapter.
 * onActivityCreated then gets the view model and observes viewState, which refills the adapter and
 * tab views, and tabSelection, which hides a tab's new badge, so binding and tabAdapter must exist
 * before either observer fires. Selecting a tab marks collections as seen, stores the index in the
 * view model and logs a category click. A selected sticker is logged through EventBox and added to
 * stickerFrameLayout, and the next button opens a MainMarketFragment whose listeners pop it and
 * give focus back to the parent.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.elvalia.sticker.StickerFrameLayout
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker

import analytics.events.StickerAnalytics

import app.databinding.MarketTabBinding
import app.databinding.StickerViewBinding

import res.R

import kotlin.NoWhenBranchMatchedException
import kotlin.text.Regex

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.marketlibrary.ui.MainMarketFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.SelectedStickerData
import net.elvalia.stickerkeyboardlib.util.StickerViewCreator

/**
 * Fragment that shows sticker categories as tabs above a pager of their stickers.
 */
class StickerKeyboardFragment : Fragment(), StickerSelectionListener {

    /**
     * Assigned in onCreateView and read by the observers and listeners, so none of them may run
     * before the view is created.
     */
    lateinit var binding: MarketTabBinding
    /**
     * Assigned in onActivityCreated; the tab listener reads it with ?.let because tabs can be
     * selected while it is still null.
     */
    var viewModel: StickerKeyboardViewModel? = null

    /**
     * Created in onCreateView; populateCategories and the tabSelection observer use it without
     * checks.
     */
    private lateinit var tabAdapter: StickerCollectionPagerAdapter

    /**
     * Created in onActivityCreated; its disposables are cleared in onDestroyView.
     */
    private var stickerViewCreator: StickerViewCreator? = null

    /**
     * Layout that selected stickers are added to.
     */
    var stickerFrameLayout: StickerFrameLayout? = null

    /**
     * Invoked when the previous button is clicked.
     */
    var actionCallback: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The AndroidViewModelFactory gets the application, and the view model is scoped to this
        // fragment.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(StickerKeyboardViewModel::class.java)

        stickerViewCreator = StickerViewCreator(requireActivity().application)

        // Observers bind to viewLifecycleOwner, so they are removed when the view is destroyed.
        viewModel!!.viewState.observe(
            viewLifecycleOwner,
            FunctionObserver<StickerKeyboardViewState> { stickerKeyboardViewState ->
                populateCategories(stickerKeyboardViewState)
            }
        )

        viewModel!!.tabSelection.observe(
            viewLifecycleOwner,
            FunctionObserver<Int> { index ->
                if (index >= 0 && index < tabAdapter.count) {
                    // tabSelection receives the previously selected index from onTabSelected, so
                    // this hides the badge of the tab that was just left.
                    binding.tabLayout.getTabAt(index)?.customView?.findViewById<View>(R.id.viewNewBadge)?.visibility =
                        View.GONE
                }
            }
        )

        arguments?.let {
            // getInt returns 0 when the key is absent, so 0 means no market container was passed.
            val marketContainerId = it.getInt("KEY_BUNDLE_CONTAINER_ID")
            if (marketContainerId != 0) {
                val foundFragment = requireActivity().supportFragmentManager.findFragmentById(
                    marketContainerId
                )
                // Only a MainMarketFragment already in that container gets the listeners; any
                // other fragment is ignored.
                if (foundFragment != null && foundFragment is MainMarketFragment) {
                    setStickerMarketFragmentListeners(foundFragment)
                }
            }
        }
    }

    /**
     * Logs the selected sticker and adds it to [stickerFrameLayout].
     */
    override fun onStickerSelected(selectedSticker: SelectedStickerData) {

        val sticker = selectedSticker.sticker

        val context = activity
        // Analytics are sent only while attached to an activity, but the sticker is still added
        // below.
        if (context != null) {
            val applicationContext = context.applicationContext
            // LocalSticker is reported as "remote_sticker" and AssetSticker as "asset_sticker".
            val stickerType = when (sticker) {
                is AssetSticker -> "asset_sticker"
                is LocalSticker -> "remote_sticker"
                else -> "unknown_sticker"
            }
            val collectionId = selectedSticker.collectionId
            val stickerName = when (sticker) {
                is AssetSticker -> {
                    // The name is the collection id joined to the drawable's resource entry name,
                    // e.g. id 5 and entry "smile" give "5_smile".
                    collectionId.toString() + "_" +
                        applicationContext.resources.getResourceEntryName(sticker.drawableRes)
                }
                is LocalSticker -> {
                    // Keeps only the file name of the url, without its extension
                    var stickerUrl = sticker.stickerUrl
                    try {
                        // For "a/b/cat.png" the start moves past the last slash and the end is the
                        // last dot, giving "cat".
                        var startIndex = stickerUrl.lastIndexOf("/")
                        val endIndex = stickerUrl.lastIndexOf(".")
                        // If either the slash or the dot is missing, the full url is used; if the
                        // last dot comes before the last slash, substring throws, the catch
                        // swallows it, and the full url remains.
                        if (startIndex >= 0 && endIndex >= 0) {
                            startIndex++
                            stickerUrl = stickerUrl.substring(startIndex, endIndex)
                        }
                    } catch (exception: Exception) {
                    }
                    collectionId.toString() + "_" + stickerUrl
                }
                else -> "Unknown"
            }

            // The payload map is sent empty; only eventData carries the sticker fields.
            val eventData = LinkedHashMap<String, Any>()
            val payload = LinkedHashMap<String, Any>()
            eventData["sticker_name"] = stickerName
            eventData["category_id"] = selectedSticker.categoryId
            eventData["collection_id"] = collectionId.toString()
            eventData["sticker_type"] = stickerType
            eventData["sticker_name"] = stickerName
            EventBox.sendEvent(EventData("event_sticker_selected", eventData, payload))
        }

        // Both the layout and the creator are required; without either, the selection is logged
        // but nothing is added.
        val addFrameLayout = stickerFrameLayout ?: return
        val stickerCreator = stickerViewCreator ?: return

        stickerCreator.addSticker(
            sticker,
            addFrameLayout
        )
    }

    /**
     * Selects the tab of a sticker picked in the market and gives the focus back to the parent
     * when the market is left.
     */
    fun setStickerMarketFragmentListeners(stickerMarketFragment: MainMarketFragment) {
        // Popping the back stack removes the market, which onViewCreated adds with addToBackStack.
        stickerMarketFragment.detailModelListener = {

            try {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } catch (exception: Exception) {
            }

            if (it is MarketDetailModel.Sticker) {
                // -1 means no category matched; the loop does not break, so the last matching
                // index wins.
                var selectedCategoryIndex = -1
                viewModel?.let { currentViewModel ->
                    currentViewModel.viewState.value?.let { currentState ->
                        currentState.categories.forEachIndexed { index, stickerCategoryItem ->
                            val stickerCategoryIndex = stickerCategoryItem.stickerCategory.categoryId
                            if (stickerCategoryIndex == it.marketItem.categoryId) {
                                selectedCategoryIndex = index
                            }
                        }
                    }
                }

                // Selecting the tab fires onTabSelected, which marks collections as seen and logs
                // the category click.
                if (selectedCategoryIndex != -1) {
                    binding.tabLayout.getTabAt(selectedCategoryIndex)?.select()
                }
            }

            parentFragment?.view?.isFocusableInTouchMode = true
            parentFragment?.view?.requestFocus()
        }

        // Closing the market pops it and restores focus the same way, but changes no tab.
        stickerMarketFragment.onCloseListener = {
            try {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } catch (exception: Exception) {
            }

            parentFragment?.view?.isFocusableInTouchMode = true
            parentFragment?.view?.requestFocus()
        }
    }

    /**
     * Fills the pager and the tabs with the categories of the given state.
     */
    private fun populateCategories(
        stickerViewState: StickerKeyboardViewState
    ) {
        val categoriesResource = stickerViewState.remoteStickerCategoryResource
        val categoriesData = categoriesResource.data

        // Null or empty category data returns early and leaves the current tabs in place.
        if (categoriesData.isNullOrEmpty()) {
            return
        }

        val tabListNew = stickerViewState.categories

        // The item list is replaced, then notifyDataSetChanged makes the TabLayout linked by
        // setupWithViewPager rebuild its tabs, so the custom views set below attach to the new
        // tabs.
        tabAdapter.let {
            it.categoryItems.apply {
                clear()
                addAll(tabListNew)
            }
            it.notifyDataSetChanged()
            // Scrolls the tab strip back to its start after the rebuild.
            binding.tabLayout.scrollTo(0, 0)
        }

        for ((index, category) in tabListNew.withIndex()) {
            // Stops filling tab views if the fragment has lost its context.
            val context = context ?: break

            // No parent is given and attachToRoot is false because the tab adopts the view as its
            // customView.
            val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.view_keyboard_tab_item,
                null,
                false
            )
            // The cast needs view_keyboard_tab_item to produce a StickerViewBinding, or it throws
            // ClassCastException.
            val stickerViewBinding = viewBinding as StickerViewBinding

            stickerViewBinding.stickerEntry = category
            binding.tabLayout.getTabAt(index)?.customView = stickerViewBinding.root
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sticker_keyboard,
            container,
            false
        )

        // childFragmentManager nests the page fragments inside this fragment.
        tabAdapter = StickerCollectionPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = tabAdapter
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1

        // Builds the tabs from the adapter's pages and keeps tab and page selection in sync.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel?.let { currentViewModel ->
                    val nextSelectedIndex = binding.tabLayout.selectedTabPosition
                    // selectedIndex holds the last handled tab, and -1 means none yet.
                    val currentSelectedIndex = currentViewModel.selectedIndex
                    // Returns early when the same index is reported again, so nothing is marked
                    // seen or logged twice.
                    if (currentSelectedIndex == nextSelectedIndex) {
                        return
                    }

                    val stickerViewState = currentViewModel.viewState
                    val stickerLibData = currentViewModel.stickerLibData

                    // The first handled selection marks nothing seen and posts no tabSelection
                    // value.
                    if (currentSelectedIndex != -1) {
                        stickerViewState.value?.let { currentState ->
                            val category = currentState.categories[nextSelectedIndex]
                            // Only the second resource status gives collection ids to mark as seen
                            val categoryIds: List<Int> = when (currentState.remoteStickerCategoryResource.status.ordinal) {
                                // The ids come from the category being entered, not the one being
                                // left.
                                0 -> {
                                    emptyList()
                                }
                                1 -> {
                                    category
                                        .stickerCategory
                                        .collectionMetadataList.map { it.collectionId }
                                }
                                2 -> {
                                    emptyList()
                                }
                                else -> {
                                    // An ordinal outside 0 to 2 throws out of the listener.
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                            categoryIds.forEach {
                                stickerLibData.preferences.setNewCollectionSeen(it)
                            }
                        }

                        //set current tab index as visited
                        currentViewModel.tabSelection.value = currentViewModel.selectedIndex
                    }

                    // Updated only after the old index is posted to tabSelection, so the observer
                    // gets the tab being left.
                    currentViewModel.selectedIndex = nextSelectedIndex

                    stickerViewState.value?.let { currentState ->
                        currentState.categories.getOrNull(nextSelectedIndex)?.let { category ->
                            when (val stickerCategory = category.stickerCategory) {
                                is AssetStickerCategory -> {
                                    // Asset categories log the name returned by
                                    // assetCategorySource for their id.
                                    val categoryName =
                                        stickerLibData.assetCategorySource.provideCategoryName(
                                            stickerCategory.categoryId
                                        )

                                    StickerAnalytics.logStickerCategoryClick(categoryName)
                                }
                                else -> {
                                    // Every character other than an ASCII letter or digit becomes
                                    // an underscore, e.g. "Cute & Fun!" becomes "Cute___Fun_".
                                    val categoryName =
                                        stickerCategory.categoryName.replace(
                                            Regex("[^A-Za-z0-9]"),
                                            "_"
                                        )
                                    StickerAnalytics.logStickerCategoryClick(categoryName)
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(tabSelectionListener)

        binding.imageViewPrevious.setOnClickListener {
            // Does nothing if no callback has been set.
            actionCallback?.invoke()
        }

        arguments?.let {
            // The market button is visible by default, and only an explicit false hides it;
            // without arguments the layout's own visibility stays.
            val isMarketVisible = it.getBoolean("KEY_IS_MARKET_BTN_VISIBLE", true)
            binding.imageViewNext.visibility = if (isMarketVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the pending work of the sticker creator along with the view.
        stickerViewCreator?.disposables?.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewNext.setOnClickListener {
            try {
                // The market is added to the container holding this fragment's view, with the
                // listeners already set through also; addToBackStack lets the listeners pop it,
                // commitAllowingStateLoss allows a commit after state is saved, and any throwable
                // is swallowed.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add((requireView().parent as ViewGroup).id, MainMarketFragment().also(::setStickerMarketFragmentListeners))
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            } catch (throwable: Throwable) {

            }
        }
    }
}
