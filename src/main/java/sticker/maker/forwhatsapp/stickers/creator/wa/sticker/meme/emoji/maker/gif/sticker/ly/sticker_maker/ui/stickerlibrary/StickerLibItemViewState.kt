/*
 * Wraps one sticker file path for data binding into a library row.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary

data class StickerLibItemViewState(val path: String)
