/*
 * Holds static string constants for use elsewhere in the app: store-link values for Android and
 * iOS, and a named EMPTY value.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data;

public final class ConstantsKt {
    public static final String ANDROID_PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    public static final String EMPTY = "";
    public static final String IOS_PLAY_STORE_LINK = "";
}
