/*
 * Downloads fonts whose URI starts with the Google prefix through the Android downloadable fonts
 * provider, and wraps each request in an RxJava Observable whose items arrive on the main thread.
 * download hands the work to a GoogleFontEmitter, which reads this manager's context and shares
 * its handler fields. FontRequestCallback turns the provider's answer into one response and then
 * completes the stream.
 */
package app.fonts.download

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import androidx.core.provider.FontsContractCompat
import font.download.FontDownloader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class FontDownloadManager(val context: Context) : FontDownloader {

    /**
     * Set lazily by GoogleFontEmitter on the first request, then reused by every later request
     * made through this manager.
     */
    var _handlerThread: HandlerThread? = null
    var _handler: Handler? = null

    override fun isSupported(fontItem: FontItem): Boolean {
        return fontItem.fontUri.startsWith(PREFIX_GOOGLE)
    }

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // A new emitter is created on each call, and Observable.create runs it for each subscriber,
        // so every subscription issues its own request.
        val googleFontEmitter = GoogleFontEmitter(this, fontItem)

        // Loading, Success and Error items all switch to the main thread here, whatever thread
        // emits them.
        return Observable.create(googleFontEmitter)
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        const val PREFIX_GOOGLE = "gf://"
    }

    class FontRequestCallback(
        private val fontItem: FontItem,
        private val emitter: ObservableEmitter<FontDownloadResponse>
    ) : FontsContractCompat.FontRequestCallback() {

        /**
         * The provider's error code passes through unchanged, with an empty message.
         */
        override fun onTypefaceRequestFailed(errorCode: Int) {
            emitter.onNext(
                FontDownloadResponse.Error(
                    fontItem,
                    FontDownloadError(errorCode, "")
                )
            )

            emitter.onComplete()
        }

        override fun onTypefaceRetrieved(typeface: Typeface) {
            // The typeface is set on the Success object after it is built and before it is
            // emitted.
            FontDownloadResponse.Success(fontItem).also {
                it.typeface = typeface
                emitter.onNext(it)
            }
            emitter.onComplete()
        }

    }

}
