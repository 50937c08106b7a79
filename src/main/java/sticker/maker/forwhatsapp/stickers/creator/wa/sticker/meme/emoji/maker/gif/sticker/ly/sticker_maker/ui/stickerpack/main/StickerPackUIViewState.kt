/*
 * Holds the list state: the packs to show, which may be null, and whether this is not the first
 * emission.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

data class StickerPackUIViewState(
    val items: List<StickerPack>?,
    val isNotFirst: Boolean
)
