/*
 * Runs one Google Fonts request for each subscription, first emitting Loading and then turning the
 * font URI into a provider query. The request goes to FontsContractCompat.requestFont with the
 * provider and certificate data from FontCertificates. FontDownloadManager.FontRequestCallback
 * later emits the result and completes the stream. This class emits an Error and completes only
 * when building or submitting the request throws.
 */
package app.fonts.download

import android.os.Handler
import android.os.HandlerThread
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import fonts.download.FontCertificates
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class GoogleFontEmitter(
    private val manager: FontDownloadManager,
    private val fontItem: FontItem
) : ObservableOnSubscribe<FontDownloadResponse> {

    /**
     * Builds a Google Fonts query from the font name and the fixed
     * weight, width, italic and best-effort parameters, requests the
     * font and reports the result to [emitter].
     */
    override fun subscribe(emitter: ObservableEmitter<FontDownloadResponse>) {
        // Loading first, as every downloader answers, so the zipped pack results stay paired.
        emitter.onNext(FontDownloadResponse.Loading(fontItem))
        var fontName = fontItem.fontUri.removePrefix(FontDownloadManager.PREFIX_GOOGLE)

        // Parameters for Google font request.
        val weight: Int? = 1
        val width: Float? = 1f
        val italic: Float? = 0f
        val bestEffort: Boolean? = true

        // All four values are non-null, so this branch is always taken and the bare name is
        // replaced by a full query.
        if (weight != null
            || width != null
            || italic != null
            || bestEffort != null
        ) {
            val q = StringBuilder("name=").append(fontName)

            if (weight != null) {
                q.append("&weight=").append(weight)
            }
            if (width != null) {
                q.append("&width=").append(width)
            }
            if (italic != null) {
                q.append("&italic=").append(italic)
            }
            if (bestEffort != null) {
                // A literal true is written, not the value of bestEffort.
                q.append("&besteffort=true")
            }

            // For "Roboto" this yields
            // "name=Roboto&weight=1&width=1.0&italic=0.0&besteffort=true", because Floats print
            // with a decimal part.
            fontName = q.toString()
        }

        // The certificates let the system check the identity of the provider it binds to.
        val fontRequest = FontRequest(
            FontCertificates.providerAuthority(manager.context),
            FontCertificates.providerPackage(manager.context),
            fontName,
            FontCertificates.com_google_android_gms_fonts_certs
        )

        try {
            val appContext = manager.context.applicationContext

            // The callback holds this subscription's emitter, so its asynchronous answer is what
            // ends this stream.
            val loadCallback = FontDownloadManager.FontRequestCallback(
                fontItem,
                emitter
            )

            // Lazily start the background thread that delivers font callbacks.
            if (manager._handler == null) {
                manager._handlerThread = HandlerThread("fonts").also { it.start() }
                // The thread must be started before its looper is read, or the looper would be
                // null.
                manager._handler = Handler(manager._handlerThread!!.looper)
            }
            // The block above has set the handler if it was missing, so it is non-null here.
            val handler = manager._handler!!

            FontsContractCompat.requestFont(
                appContext.applicationContext,
                fontRequest,
                loadCallback,
                handler
            )

        } catch (e: Exception) {
            // Code 999 marks an exception thrown here, as opposed to an error code reported by the
            // provider, so the subscriber sees Loading followed by this Error.
            emitter.onNext(
                FontDownloadResponse.Error(
                    fontItem,
                    FontDownloadError(
                        999,
                        "Can not download font from Google: ${e.message}"
                    )
                )
            )
            emitter.onComplete()
        }
    }

}
