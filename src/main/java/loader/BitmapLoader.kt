/*
 * Decodes the resource anew for every subscriber; nothing is cached between subscriptions.
 */
package loader

import com.google.android.gms.internal.ads.DrawableDecoder
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Decodes a bundled sticker (a drawable resource). */
class BitmapLoader(private val loader: DrawableDecoder, private val drawableRes: Int) : SingleOnSubscribe<ImageResult> {
    override fun subscribe(emitter: SingleEmitter<ImageResult>) {
        emitter.onSuccess(ImageResult(loader.decode(drawableRes)))
    }
}
