/*
 * Removes the given pack through the repository's database DAO. It suspends, so callers run it in
 * a coroutine.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

suspend fun StickerPackHomeViewModel.deleteStickerPack(stickerPack: StickerPack) {
    repository.database.stickerPackDao().deleteStickerPack(stickerPack)
}
