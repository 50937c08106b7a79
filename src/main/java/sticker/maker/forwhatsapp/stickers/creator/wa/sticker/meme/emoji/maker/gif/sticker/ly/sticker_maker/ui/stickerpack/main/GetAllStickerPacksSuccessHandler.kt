/*
 * Publishes the loaded pack list, which may be null, as the home view model's new UI state, marked
 * as not the first state.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

class GetAllStickerPacksSuccessHandler(private val viewModel: StickerPackHomeViewModel) : (List<StickerPack>?) -> Unit {
    override fun invoke(list: List<StickerPack>?) {
        viewModel.uiState.value = StickerPackUIViewState(items = list, isNotFirst = true)
    }
}
