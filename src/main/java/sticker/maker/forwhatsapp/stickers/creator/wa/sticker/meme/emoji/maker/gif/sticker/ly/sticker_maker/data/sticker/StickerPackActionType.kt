/*
 * The list screen decides what each of the three constants does.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker

/**
 * What a pack row asks the list screen to do.
 */
enum class StickerPackActionType {
    GO_DETAIL,
    RENAME,
    DELETE,
}
