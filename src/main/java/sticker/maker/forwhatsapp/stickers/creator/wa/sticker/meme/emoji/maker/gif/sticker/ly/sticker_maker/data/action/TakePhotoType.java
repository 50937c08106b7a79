package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action;

import kotlin.enums.a_2;

/**
 * Declaration order sets ordinal() and the order returned by getEntries().
 */
public enum TakePhotoType {
    GALLERY,
    STICKER_LIBRARY,
    CAMERA;

    private static final fc.a_2 $ENTRIES = a_2.a(values());

    public static fc.a_2<TakePhotoType> getEntries() {
        return $ENTRIES;
    }
}
