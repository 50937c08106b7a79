package net.elvalia.marketlibrary.ui.detail.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.l0_2
import androidx.lifecycle.n_2
import androidx.lifecycle.viewModelScope
import app.drawables.StickerRepositoryProvider
import com.google.android.gms.internal.ads.of0
import disposable.CompositeDisposable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class StickerMarketDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Must be assigned before saveMarketItem is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marketDetailModel: MarketDetailModel.Sticker

    private val application: Application = application

    val disposables = CompositeDisposable()

    val repository = StickerRepositoryProvider.getInstance(application.applicationContext)

    val viewState = MutableLiveData<StickerMarketDetailFragmentViewState>()

    init {
        viewModelScope.launch {
            // Created only when not yet set, so an existing instance is reused.
            if (l0_2.c == null) {
                l0_2.c = of0(application)
            }
            // Re-emit the current state once the app turns pro so the UI refreshes
            l0_2.c!!.c.filter { it == true }.collectLatest {
                // Skipped while no state exists; otherwise the same object is assigned again,
                // which still notifies observers.
                viewState.value?.let {
                    viewState.value = it
                }
            }
        }
    }

    fun saveMarketItem() {
        repository.marketRepository.saveMarketItem(marketDetailModel.marketItem)
    }

    override fun onCleared() {
        n_2.a(disposables)
        super.onCleared()
    }
}
