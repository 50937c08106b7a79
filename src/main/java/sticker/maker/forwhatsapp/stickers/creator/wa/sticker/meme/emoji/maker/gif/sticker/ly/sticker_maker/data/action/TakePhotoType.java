/*
 * Lists the three sources a photo can come from: gallery, sticker library and camera. getEntries
 * returns them as a Kotlin EnumEntries list in declaration order.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TakePhotoType {
    GALLERY,
    STICKER_LIBRARY,
    CAMERA;

    private static final EnumEntries<TakePhotoType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TakePhotoType> getEntries() {
        return $ENTRIES;
    }
}
