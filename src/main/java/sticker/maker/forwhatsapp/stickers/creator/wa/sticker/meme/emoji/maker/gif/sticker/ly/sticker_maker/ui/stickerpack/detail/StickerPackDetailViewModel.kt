/*
 * Gives a sticker pack detail screen live views of one pack and its stickers, and runs writes to
 * them. The two LiveData streams come from the DAOs once, at construction, for the pack id given
 * then. Each write is launched as a coroutine in viewModelScope, and it may take an optional
 * callback that runs when that coroutine ends.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository.StickerRepository

class StickerPackDetailViewModel(
    val repository: StickerRepository,
    stickerPackId: String
) : ViewModel() {

    val stickerPack: LiveData<StickerPack>
    val stickers: LiveData<List<Sticker>>

    val disposables = CompositeDisposable()

    /**
     * Both queries are bound to the constructor's stickerPackId, so showing a different pack needs
     * a new ViewModel.
     */
    init {
        stickerPack = repository.database.stickerPackDao().getStickerPackByIdentifier(stickerPackId)
        stickers = repository.database.stickerDao().getStickersByPackId(stickerPackId)
    }

    /**
     * invokeOnCompletion fires on normal finish, on exception and on cancellation (for example
     * when viewModelScope is cancelled on clear), so a callback call alone does not prove the row
     * was written.
     */
    fun insert(sticker: Sticker, completed: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.database.stickerDao().addSticker(sticker)
        }.invokeOnCompletion { completed?.invoke() }
    }

    fun delete(stickerPack: StickerPack, completed: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.database.stickerPackDao().deleteStickerPack(stickerPack)
        }.invokeOnCompletion { completed?.invoke() }
    }

    fun delete(sticker: Sticker, completed: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.database.stickerDao().deleteSticker(sticker)
        }.invokeOnCompletion { completed?.invoke() }
    }

    fun update(stickerPack: StickerPack, completed: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.database.stickerPackDao().updateStickerPack(stickerPack)
        }.invokeOnCompletion { completed?.invoke() }
    }

    fun update(sticker: Sticker, completed: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.database.stickerDao().updateSticker(sticker)
        }.invokeOnCompletion { completed?.invoke() }
    }

    /**
     * The new version comes from the passed object, so a pack at image_data_version 3 writes 4;
     * passing a stale copy writes the same number again.
     */
    fun incrementDataVersion(stickerPack: StickerPack, completed: (() -> Unit)? = null) {
        viewModelScope.launch {
            repository.database.stickerPackDao()
                .incrementDataVersion(stickerPack.identifier, stickerPack.image_data_version + 1)
        }.invokeOnCompletion { completed?.invoke() }
    }

    /**
     * The RxJava subscriptions are disposed before the base class finishes clearing.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
