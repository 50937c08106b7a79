/*
 * Shows one category's sticker collections in a grid RecyclerView and reports sticker taps to the
 * parent fragment. onCreateView builds the grid, the click listener and, for category "1", the
 * fast selection tabs. onActivityCreated, which the fragment lifecycle runs afterwards, starts a
 * background chain: a Completable step runs first, then a fetch, and the result is published into
 * the ViewModel's viewState. Each viewState change rebuilds the adapter's flat list of headers,
 * stickers and status rows. The click handler and the tab scroller later read that same list back,
 * so the adapter and the ViewModel are the state these paths share.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.StickerCollectionBinding
import app.drawables.CollectionNotDownloadedItem
import app.stickers.collection.CollectionDownloadingItem
import app.stickers.collection.CollectionFetchingItem
import app.stickers.collection.CollectionHeader
import animation.AnimationSmoothScroller
import res.R
import com.applovin.impl.ClearUnreliableCollectionsOnSubscribe
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import com.elvalia.stickerlibdata.domain.ExpiredCollectionFilter
import com.elvalia.stickerlibdata.repository.collection.CollectionFetchSubscriber
import com.elvalia.stickerlibdata.repository.collection.FetchingStickerCollection
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingStickerCollection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerSelectionListener as StickerKeyboardSelectionListener
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import app.ui.tabs.ScrollToggleListener
import app.ui.tabs.SelectionItem

class StickerCollectionFragment : Fragment() {
    /**
     * Created with the fragment so that onCreateView can attach it before any data arrives; the
     * viewState observer fills its items later.
     */
    val adapter = StickerCollectionAdapter()
    private lateinit var binding: StickerCollectionBinding
    /**
     * Assigned only when the fragment is attached to an activity, and reused as the smooth
     * scroller for every fast tab jump.
     */
    private var activityHelper: AnimationSmoothScroller? = null

    /**
     * Null until onActivityCreated runs; the click handlers reach it only through safe calls.
     */
    var viewModel: StickerCollectionViewModel? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are required: a missing bundle or a missing parcelable under this key throws
        // at once.
        val collectionFragmentArguments =
            requireArguments().getParcelable<CollectionFragmentArguments>("KEY_COLLECTIONS_ARGUMENTS")!!

        val viewModelFactory =
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)

        // Scoped to this fragment, so the same ViewModel and its viewState survive a recreation of
        // this fragment's view.
        val stickerCollectionViewModel = ViewModelProvider(this, viewModelFactory).get(
            StickerCollectionViewModel::class.java
        )

        viewModel = stickerCollectionViewModel

        val collectionMetadataList = collectionFragmentArguments.collectionMetadataList
        val stickerCollectionUseCase =
            stickerCollectionViewModel.stickerDataSource.collectionUseCase
        val expiredCollectionFilter =
            ExpiredCollectionFilter(collectionMetadataList, stickerCollectionUseCase)
        // andThen subscribes to the fetch Observable only after this Completable completes, so the
        // first step always finishes before any fetch starts. If it errors, the fetch never runs
        // and the error consumer receives the failure.
        val completable = Completable.create(ClearUnreliableCollectionsOnSubscribe(collectionMetadataList, stickerCollectionUseCase))
        val collectionsObservable = Observable.create(
            CollectionFetchSubscriber(
                collectionMetadataList,
                stickerCollectionUseCase.repository,
                expiredCollectionFilter
            )
        )
        // Work runs on the IO scheduler and results arrive on the main thread, where SetArguments1
        // can write viewState.value directly. Errors go to a consumer that discards them, so a
        // failed chain leaves the last state on screen.
        val disposable = completable.andThen(collectionsObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer(
                    StickerCollectionViewModelSetArguments1(
                        stickerCollectionViewModel,
                        collectionFragmentArguments
                    )
                ),
                Consumer(StickerCollectionViewModelSetArguments2)
            )
        // The subscription is handed to the ViewModel's disposables rather than being kept by the
        // fragment.
        stickerCollectionViewModel.disposables.add(disposable)

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and
        // resume with the next view.
        stickerCollectionViewModel.viewState.observe(viewLifecycleOwner, Observer {
            adapter.imagePreviewSize = it.imagePreviewSize
            adapter.notifyDataSetChanged()

            val context = requireContext()

            // Resources without data, the sources' first placeholders and finished fetches or
            // downloads are dropped. Each remaining collection becomes its own run of rows, and
            // flatten joins them in collection order.
            val items = it.stickerCollectionsResource
                .filter { resource -> resource.data.let { data -> data != null && !data.isEmpty() && (data !is FetchingStickerCollection && data !is DownloadingStickerCollection || resource.status == Status.LOADING) } }
                .mapNotNull { resource -> resource.data }
                .map { stickerCollection ->
                    when (stickerCollection) {
                        is AssetStickerCollection -> {
                            // A header is added only when its name is non-empty. An unnamed
                            // collection therefore contributes just its stickers and gives the
                            // fast tabs no target.
                            return@map ArrayList<Any>().apply {
                                val header =
                                    StickerCollectionViewState.createCollectionHeader(
                                        context,
                                        stickerCollection
                                    )
                                if (header.collectionName.isNotEmpty()) {
                                    add(header)
                                }

                                addAll(stickerCollection.stickerList)
                            }
                        }
                        is DownloadingStickerCollection -> {
                            // In-progress collections show one status row instead of stickers.
                            return@map arrayListOf<Any>(CollectionDownloadingItem(stickerCollection))
                        }
                        is FetchingStickerCollection -> {
                            return@map arrayListOf<Any>(CollectionFetchingItem(stickerCollection))
                        }
                        is StickerCollectionEntity -> {
                            // Entities show their stickers only after download; otherwise they
                            // show a single row, which onNotDownloadedItemClick turns into a
                            // download request.
                            return@map if (stickerCollection.isStickersDownloaded()) {
                                ArrayList<Any>().apply {
                                    val header =
                                        StickerCollectionViewState.createCollectionHeader(
                                            context,
                                            stickerCollection
                                        )
                                    if (header.collectionName.isNotEmpty()) {
                                        add(header)
                                    }

                                    addAll(stickerCollection.collectionStickers)
                                }
                            } else {
                                arrayListOf<Any>(CollectionNotDownloadedItem(stickerCollection))
                            }
                        }
                        else -> {
                            // Any other collection type contributes no rows.
                            return@map ArrayList<Any>()
                        }
                    }
                }
                .flatten()

            // The list is replaced as a whole on every state change. For example, two downloaded,
            // named collections of 3 stickers each give 8 rows: header, 3 stickers, header, 3
            // stickers.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        })

        activity?.let {
            activityHelper = AnimationSmoothScroller(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sticker_collection,
            container,
            false,
            null
        )

        // The adapter is attached while still empty; rows appear once the viewState observer fills
        // it.
        binding.recyclerView.adapter = adapter

        val collectionFragmentArguments =
            requireArguments().getParcelable<CollectionFragmentArguments>("KEY_COLLECTIONS_ARGUMENTS")!!

        // The span count comes from the arguments; the lookup receives this fragment and the same
        // arguments.
        val layoutManager = GridLayoutManager(context, collectionFragmentArguments.spanCount)
        val spanSizeLookup =
            StickerCollectionSpanSizeLookup(
                this,
                collectionFragmentArguments
            )
        layoutManager.spanSizeLookup = spanSizeLookup

        binding.recyclerView.layoutManager = layoutManager

        adapter.listener = object :
            StickerCollectionAdapter.CollectionItemListener {
            override fun onNotDownloadedItemClick(
                item: CollectionNotDownloadedItem
            ) {
                // The safe calls mean no download starts while viewModel is null, yet the
                // analytics event below is still sent.
                viewModel?.stickerDataSource?.collectionUseCase
                    ?.repository
                    ?.downloadCollection(item.collectionEntity)
                sendCollectionDownloadEvent(item.collectionEntity)
            }

            override fun onStickerClick(stickerItem: Sticker) {
                // Taps are dropped unless the parent fragment implements the selection listener.
                if (parentFragment is StickerKeyboardSelectionListener) {
                    viewModel?.let {
                        val categoryId = collectionFragmentArguments.categoryId
                        // The last collection that contains the sticker wins
                        var collectionId = -1
                        // Only SUCCESS resources are scanned, and their data is asserted non-null,
                        // so a SUCCESS with null data throws here. The map is used only for its
                        // side effect. For example, a sticker found in collections 3 and then 7
                        // yields 7, and one found nowhere keeps -1.
                        it.viewState.value?.stickerCollectionsResource
                            ?.filter { resource -> resource.status == Status.SUCCESS }
                            ?.map { resource -> resource.data!! }
                            ?.map<StickerCollection, Unit> { stickerCollection ->
                                when (stickerCollection) {
                                    is StickerCollectionEntity -> {
                                        if (stickerCollection.collectionStickers.any { sticker -> sticker == stickerItem }) {
                                            collectionId = stickerCollection.collectionId
                                        }
                                    }
                                    is AssetStickerCollection -> {
                                        if (stickerCollection.stickerList.any { sticker -> sticker == stickerItem }) {
                                            collectionId = stickerCollection.collectionId
                                        }
                                    }
                                }
                            }

                        val stickerSelectedData =
                            SelectedStickerData(categoryId, collectionId, stickerItem)

                        (parentFragment as StickerKeyboardSelectionListener).onStickerSelected(stickerSelectedData)
                    }
                }
            }
        }

        // Only category "1" gets the emoji fast selection tabs
        if (collectionFragmentArguments.categoryId == "1") {
            // Top padding equal to the tab height keeps the first row below the tab bar, and
            // clipToPadding false lets rows scroll through that strip.
            val fastSelectionTabHeight =
                resources.getDimension(R.dimen.size_fast_selection_tab).toInt()
            binding.recyclerView.setPadding(0, fastSelectionTabHeight, 0, 0)
            binding.recyclerView.clipToPadding = false

            // Eight tabs: tab n targets the n-th header in the adapter's list, counting from 0.
            val selectionItemList = arrayListOf<SelectionItem>().apply {
                add(SelectionItem(R.drawable.ic_fast_tab_emoji_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_animal_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_food_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_activity_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_travel_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_object_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_symbol_24px))
                add(SelectionItem(R.drawable.ic_fast_tab_flag_24px))
            }

            binding.fastSelectionTabView.setSelectionItemList(selectionItemList)

            binding.fastSelectionTabView.setOnSelectionListener { fastSelection ->
                // Find the position of the header with the selected tab's index
                var selectPosition = -1
                val items = adapter.items
                var headerIndex = -1
                // The pre-increment counts only headers, because && skips it for other rows. For
                // example, rows [header, sticker, sticker, header, sticker] with tab 1 give
                // headerIndex 0 at row 0 and 1 at row 3, so selectPosition is 3.
                for (index in 0 until adapter.itemCount) {
                    if (items[index] is CollectionHeader && fastSelection == ++headerIndex) {
                        selectPosition = index
                        break
                    }
                }

                // A tab with no matching header, such as tab 7 when there are only three headers,
                // leaves the list where it is.
                if (selectPosition != -1) {
                    activityHelper?.targetPosition = selectPosition
                    binding.recyclerView.layoutManager?.startSmoothScroll(activityHelper)
                }
            }

            binding.recyclerView.addOnScrollListener(
                ScrollToggleListener(
                    binding.fastSelectionTabView,
                    resources.getDimension(R.dimen.size_fast_selection_tab)
                )
            )
        } else {
            // Other categories hide the tab bar and keep the list's default padding.
            binding.fastSelectionTabView.visibility = View.GONE
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private fun sendCollectionDownloadEvent(collectionEntity: StickerCollectionEntity) {
        // For example, id 12 and name "Cats" give "12_Cats".
        val collectionName =
            collectionEntity.collectionId.toString() + "_" + collectionEntity.collectionName

        // LinkedHashMap keeps the parameters in insertion order. The properties map is sent empty,
        // and the item count is the sticker list size at the moment of the tap.
        val eventParams = LinkedHashMap<String, Any>()
        val eventProperties = emptyMap<String, Any>()
        eventParams += "collection_name" to collectionName
        eventParams += "collection_id" to collectionEntity.collectionId.toString()
        eventParams += "sticker_collection_item_count" to collectionEntity.collectionStickers.size.toString()

        EventBox.sendEvent(
            EventData(
                "event_sticker_collection_downloaded",
                eventParams,
                eventProperties
            )
        )
    }
}
