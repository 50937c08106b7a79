/*
 * Reads the authority and package strings from resources on every call. The certificate array is
 * passed on as a resource id, not as its contents.
 */
package fonts.download

import android.content.Context
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

/**
 * The Google Fonts provider a FontRequest goes to: authority and package are settings
 * (market_font_provider_*), the certificates an array resource.
 */
object FontCertificates {
    val com_google_android_gms_fonts_certs: Int = R.array.com_google_android_gms_fonts_certs

    fun providerAuthority(context: Context): String = context.getString(R.string.market_font_provider_authority)

    fun providerPackage(context: Context): String = context.getString(R.string.market_font_provider_package)
}
