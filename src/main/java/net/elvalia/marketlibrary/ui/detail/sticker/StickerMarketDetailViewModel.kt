/*
 * Android view model for the sticker market detail screen. It keeps the screen's state in a
 * LiveData and starts sticker downloads through the shared repository. Its init block follows
 * AppGlobals.isAppPro for the model's lifetime, and onCleared releases the Rx subscriptions
 * gathered in disposables.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drawables.StickerRepositoryProvider
import common.AppGlobals
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class StickerMarketDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Must be assigned before saveMarketItem runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marketDetailModel: MarketDetailModel.Sticker

    private val application: Application = application

    val disposables = CompositeDisposable()

    val repository = StickerRepositoryProvider.getInstance(application.applicationContext)

    val viewState = MutableLiveData<StickerMarketDetailFragmentViewState>()

    init {
        // Runs in viewModelScope, so collection is cancelled when the model is cleared.
        viewModelScope.launch {
            // Re-emit the current state once the app turns pro so the UI refreshes
            AppGlobals.isAppPro.filter { it == true }.collectLatest {
                viewState.value?.let {
                    // Assigning the same object again makes LiveData dispatch it to its observers
                    // anew.
                    viewState.value = it
                }
            }
        }
    }

    fun saveMarketItem() {
        repository.marketRepository.downloadStickers(marketDetailModel.marketItem)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
