/*
 * Builds the sticker market list state for the fragment and keeps each item's download status
 * current. On construction it starts two RxJava subscriptions: one loads market entities from the
 * repository and rebuilds the whole list, asking for a remote fetch only when the last service
 * update is older than the update interval. The other listens to download fetching results,
 * patches the status of the matching item and emits the index of the row that changed. Both
 * handlers run on the main thread and read and write the shared state LiveData, and both
 * subscriptions are disposed in onCleared.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import common.AppGlobals
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.domain.FlagFilterAlt
import com.elvalia.stickerlibdata.domain.StickerMarketUsecase as MarketUseCase
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import app.drawables.StickerRepositoryProvider
import app.result.Resource

class StickersMarketFragmentViewModel(app: Application) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()

    val state: MutableLiveData<StickerMarketItemChangedEvent> = MutableLiveData()

    init {
        // State starts as an empty event with index -1, so the handlers below can dereference
        // state.value without a null check.
        state.value = StickerMarketItemChangedEvent()

        val stickerRepositoryProvider = StickerRepositoryProvider.getInstance(app.applicationContext)

        val marketUseCase = stickerRepositoryProvider.marketUseCase

        // Markets are refetched once the last service update is older than the update interval
        val shouldFetchFromRemote = Ref.BooleanRef()
        val marketServiceUpdateTime = marketUseCase.marketPreferences.getMarketServiceUpdateTime()
        // For example, if the last update was two hours ago and the interval is one hour, the
        // difference exceeds the interval and the flag is set to true; otherwise the BooleanRef
        // keeps its default of false.
        if (System.currentTimeMillis() - marketServiceUpdateTime > MarketUseCase.MARKET_UPDATE_INTERVAL) {
            shouldFetchFromRemote.element = true
        }
        val remoteFetchFilter = FlagFilterAlt(shouldFetchFromRemote)
        val stickerMarketRepository = marketUseCase.stickerMarketRepository

        disposables.add(
            Observable.create<Resource<List<StickerMarketEntity>>> {
                stickerMarketRepository.getStickerMarketItems(remoteFetchFilter, it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val stickerMarketItemChangedEvent = state.value!!

                    // Throws when no ad controller is set, so every emission needs it to be set first.
                    val adManager = AppGlobals.adManager
                        ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                    val hasPremium = adManager.isRewardedInterstitialReady
                    val isInternetAvailable = AppGlobals.isAppPro.value

                    val filteredMarketItems = ArrayList<StickersMarketItemViewState>()

                    it.data?.forEach {

                        val matchedViewStateItem = stickerMarketItemChangedEvent.itemViewStateList.firstOrNull { stickerMarketItemViewState ->
                            stickerMarketItemViewState.marketItem.marketGroupId == it.marketGroupId
                        }

                        // An in-progress download status is carried over from the previous entry
                        // with the same marketGroupId; finished or failed statuses are dropped, so
                        // the rebuilt row starts without one.
                        var downloadFetchingData = matchedViewStateItem?.downloadFetchingData

                        if (downloadFetchingData?.status != Status.LOADING) {
                            downloadFetchingData = null
                        }

                        // When isRewardedInterstitialReady and isAppPro are both false, only FREE
                        // items are listed; if either is true, every item is kept.
                        if (!hasPremium && !isInternetAvailable) {
                            if (it.getAvailableType() == AvailableType.FREE) {
                                filteredMarketItems.add(
                                    StickersMarketItemViewState(
                                        marketItem = it,
                                        downloadFetchingData = downloadFetchingData
                                    )
                                )
                            }
                        } else {
                            filteredMarketItems.add(
                                StickersMarketItemViewState(
                                    marketItem = it,
                                    downloadFetchingData = downloadFetchingData
                                )
                            )
                        }
                    }

                    // The status only chooses which Resource to build, and the handler then reads
                    // just its data; an ERROR emission with a null error throws here.
                    val resource = when (it.status) {
                        Status.SUCCESS -> Resource(Status.SUCCESS, filteredMarketItems.toList(), null)
                        Status.ERROR -> Resource(
                            Status.ERROR,
                            filteredMarketItems.toList(),
                            it.error!!
                        )
                        Status.LOADING -> Resource(Status.LOADING, filteredMarketItems.toList(), null)
                    }

                    // Index -1 tells the fragment to redraw every row.
                    state.value =
                        StickerMarketItemChangedEvent(
                            -1,
                            resource.data ?: ArrayList()
                        )
                }
        )

        val marketFetcher = stickerRepositoryProvider.marketFetcher
        // The cache controller feeds download fetching results into the emitter; this stream has
        // no subscribeOn, so it is subscribed on the thread that constructs the view model.
        val replayableLiveResultObservable = synchronized(marketFetcher) {
            Observable.create<Resource<FetchingData>> { FetchingMarketCacheController.createSubje(marketFetcher, it) }
        }

        disposables.add(
            replayableLiveResultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val items = state.value!!.itemViewStateList

                        var homeItemIndex = -1

                        // Rows are matched by comparing marketGroupId with the result's marketId,
                        // and a row's status is replaced in place only when it differs, so
                        // repeated emissions of the same status cause no redraw. If several rows
                        // match, the last matching index is reported.
                        items.forEachIndexed { index, item ->
                            if (item.marketItem.marketGroupId == it.data?.marketId) {
                                if (item.downloadFetchingData?.status != it.status) {
                                    item.downloadFetchingData = it

                                    homeItemIndex = index
                                }
                            }
                        }

                        // When no row changed, nothing is emitted; otherwise the same list
                        // instance is emitted again with the row index, so the fragment redraws
                        // just that row.
                        if (homeItemIndex != -1) {
                            state.value =
                                StickerMarketItemChangedEvent(
                                    homeItemIndex,
                                    items
                                )
                        }
                    },
                    {
                        // Fetching errors are ignored
                    }
                )
        )
    }

    /**
     * Disposing stops both subscriptions, so they no longer write to state after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
