/*
 * Holds the pack shown in the adapter's header cell, which is null when the adapter has no pack
 * set.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

data class FirstStickerItemViewState(
    val stickerPack: StickerPack?
)
