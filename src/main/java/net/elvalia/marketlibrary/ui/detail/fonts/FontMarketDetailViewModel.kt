/*
 * Drives the font detail screen by running downloads for the model's font list and publishing each
 * result through viewState. Callers must set marketDetailModel and seed viewState before calling
 * downloadFonts. The download runs on an IO thread and its results are posted on the main thread.
 * Once the app's pro flag turns true, the current state is posted again so observers redraw. The
 * pending download is held in a CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.AppGlobals
import fonts.download.FontDownloadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class FontMarketDetailViewModel(
    application: Application
) : AndroidViewModel(application) {
    
    /**
     * lateinit, so reading it before assignment, as downloadFonts does, throws.
     */
    lateinit var marketDetailModel: MarketDetailModel.Font

    private val disposables = CompositeDisposable()
    private val application = application
    private val fontRepository =
        FontDownloadManager.getInstance(application)

    val viewState = MutableLiveData<FontMarketDetailFragmentViewState>()

    fun downloadFonts() {
        disposables.add(
            fontRepository.downloadFonts(marketDetailModel.marketItem.fontItemList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Keeps the current model and swaps in the new result; if viewState is still
                    // empty, the !! throws.
                    viewState.value = FontMarketDetailFragmentViewState(
                        marketDetailModel = viewState.value!!.marketDetailModel,
                        multipleFontDownloadResponse = it
                    )
                })
    }


    init {
        viewModelScope.launch {
            AppGlobals.isAppPro
                .filter { it == true }
                .collectLatest {
                    // Re-emit the current state so observers refresh once the app is pro
                    viewState.value?.apply {
                        viewState.value = viewState.value
                    }
                }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
