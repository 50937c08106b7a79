/*
 * Loads the font market list when constructed and exposes it as viewState for the fragment. Each
 * repository emission is filtered to free fonts when required, wrapped in FontsMarketItemViewState
 * and republished with the same status. Every subscription, including downloads the fragment adds,
 * is kept in disposables and ends in onCleared.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import common.AppGlobals
import com.elvalia.fontslib.model.AvailableType
import com.elvalia.android_core.data.Status
import fonts.download.FontDownloadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.result.Resource

class FontsMarketFragmentViewModel(application: Application) : AndroidViewModel(application) {

    val fontsManager = FontDownloadManager.getInstance(application)

    val disposables = CompositeDisposable()


    /**
     * Starts as LOADING with an empty list, so the first read already gets a non-null state.
     * DownloadResultHandler depends on this.
     */
    val viewState: MutableLiveData<FontsMarketFragmentViewState> =
        MutableLiveData<FontsMarketFragmentViewState>().apply {

            value = FontsMarketFragmentViewState(
                fontMarketListResource = Resource(Status.LOADING, arrayListOf(), null)
            )

        }

    init {

        val disposable = fontsManager
            .repository
            .fetchMarketObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val fontsMarketItemViewStateList = mutableListOf<FontsMarketItemViewState>().apply {

                    // ad controller that AdManager.initialize() sets up
                    val adController = AppGlobals.adManager
                        ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")

                    val isConnected = adController.isRewardedInterstitialReady
                    // Only free fonts are listed when no rewarded interstitial is ready and the
                    // app is not pro. For example, not ready and not pro keeps only FREE items,
                    // while either condition being true keeps every font.
                    val isFreeOnly = !isConnected && !AppGlobals.isAppPro.value

                    it.data?.let { fontList ->
                        fontList.forEach { font ->

                            //filter for only free.
                            if (isFreeOnly && font.marketAvailableType != AvailableType.FREE) {

                            } else {
                                add(FontsMarketItemViewState(font))
                            }

                        }
                    }

                }


                // The status is carried over unchanged. Only ERROR passes the upstream error
                // along, and that error must not be null.
                val fontsMarketFragmentViewStateResource = when (it.status) {
                    Status.LOADING -> Resource(
                        Status.LOADING,
                        fontsMarketItemViewStateList.toList(),
                        null
                    )
                    Status.SUCCESS -> Resource(
                        Status.SUCCESS,
                        fontsMarketItemViewStateList.toList(),
                        null
                    )
                    Status.ERROR -> Resource(
                        Status.ERROR,
                        fontsMarketItemViewStateList.toList(),
                        it.error!!
                    )
                }

                viewState.value = FontsMarketFragmentViewState(
                    fontMarketListResource = fontsMarketFragmentViewStateResource
                )

            }

        disposables.add(disposable)

    }

    /**
     * Disposing ends the market fetch and any running downloads, so no result writes into
     * viewState after the view model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
