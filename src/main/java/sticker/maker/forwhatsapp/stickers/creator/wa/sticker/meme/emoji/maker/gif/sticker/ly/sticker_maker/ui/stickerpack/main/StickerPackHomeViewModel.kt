/*
 * Collects the pack list from the database as a flow, fills in each pack's stickers from the
 * repository, and passes the list or the error to handler objects that are given this view model.
 * Insert and update each run in viewModelScope and report the end of their job to a handler.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository.StickerRepository

/**
 * The pack list screen's state: every pack from Room, plus insert and update of one pack.
 */
class StickerPackHomeViewModel(val repository: StickerRepository) : ViewModel() {

    val uiState = MutableLiveData<StickerPackUIViewState>()

    init {
        viewModelScope.launch {
            // catch sits after onEach, so a failing sticker lookup also reaches the error handler;
            // once catch has handled an error the flow ends and no later lists arrive, and errors
            // thrown inside collect are not caught here.
            repository.database.stickerPackDao().getAllStickerPacks()
                // A pack row keeps its stickers in tb_sticker; each list row counts and shows them.
                .onEach { packs -> packs.forEach { it.stickers = repository.getStickers(it.identifier) } }
                .catch { GetAllStickerPacksErrorHandler(this@StickerPackHomeViewModel).invoke(it) }
                .collect { GetAllStickerPacksSuccessHandler(this@StickerPackHomeViewModel).invoke(it) }
        }
    }

    /**
     * invokeOnCompletion calls the handler however the job ends, passing the cause, or null when
     * the insert succeeded.
     */
    fun insert(stickerPack: StickerPack, context: Context, completed: () -> Unit) {
        viewModelScope.launch {
            insertStickerPack(stickerPack, context)
        }.invokeOnCompletion(StickerPackInsertFailureHandler(completed))
    }

    fun update(stickerPack: StickerPack) {
        viewModelScope.launch {
            updateStickerPack(stickerPack)
        }.invokeOnCompletion(StickerPackUpdateErrorHandler)
    }
}
