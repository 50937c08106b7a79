/*
 * A checked exception that carries only a message and adds no fields or behaviour of its own.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.contract;

public final class StickerPackAddException extends Exception {
    public StickerPackAddException(String str) {
        super(str);
    }
}
