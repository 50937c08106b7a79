package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker

/**
 * What a pack row of the list asks for: open it, rename it or delete it.
 */
enum class StickerPackActionType {
    GO_DETAIL,
    RENAME,
    DELETE
}
