/*
 * Sets the home view model's UI state to have no items and be marked not first when loading packs
 * fails.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

class GetAllStickerPacksErrorHandler(private val viewModel: StickerPackHomeViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.uiState.value = StickerPackUIViewState(items = null, isNotFirst = true)
    }
}
