/*
 * Builds sticker pack view models for ViewModelProvider. Each create call opens a new
 * StickerDatabase, wraps it in a StickerRepository and gives it either to the detail view model,
 * which also gets the pack id, or to the home view model. Any other class is rejected.
 */
package stickerpack.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db.StickerDatabase
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.repository.StickerRepository
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailViewModel
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackHomeViewModel

class StickerPackDetailViewModelFactory(
    private val application: Application,
    private val stickerPackId: String
) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val db = StickerDatabase(application)
        val repository = StickerRepository(db)

        // isAssignableFrom is true when the requested class is the view model itself or one of its
        // supertypes, so the instance built in either branch fits T.
        val viewModel: ViewModel = when {
            modelClass.isAssignableFrom(StickerPackDetailViewModel::class.java) -> {
                StickerPackDetailViewModel(repository = repository, stickerPackId = stickerPackId)
            }
            modelClass.isAssignableFrom(StickerPackHomeViewModel::class.java) -> {
                StickerPackHomeViewModel(repository = repository)
            }
            else -> {
                // For any other requested class, the exception message carries that class's name.
                throw Exception("Can not create instance of this class:" + modelClass.name)
            }
        }

        return viewModel as T
    }
}
