/*
 * Saves changes to an existing pack through the repository's DAO. It suspends, so callers must
 * launch it from a coroutine.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

suspend fun StickerPackHomeViewModel.updateStickerPack(stickerPack: StickerPack) {
    repository.database.stickerPackDao().updateStickerPack(stickerPack)
}
