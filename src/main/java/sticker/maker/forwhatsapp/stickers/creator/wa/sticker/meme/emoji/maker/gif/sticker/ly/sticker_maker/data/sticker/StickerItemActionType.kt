/*
 * Selects a branch in StickerPackDetailActivity.onStickerAction: the ADD values open the
 * image-source sheet, and the DELETE values open a confirmation dialog.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker

/**
 * What a slot of the detail screen asks for: the tray slot sets or resets the tray icon, a sticker
 * slot adds a sticker when empty or deletes its sticker.
 */
enum class StickerItemActionType {
    ADD_TRAY_ICON,
    DELETE_TRAY_ICON,
    ADD_ICON,
    DELETE_ICON
}
