package app.fonts.download

import a5.z_2
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import font.download.FontDownloader
import io.reactivex.internal.operators.observable.ObservableCreate
import qb.n_2
import qb.o_2
import rb.a_2

class FontDownloadManager(val context: Context) : FontDownloader {

    var _handlerThread: HandlerThread? = null
    var _handler: Handler? = null

    override fun isSupported(fontItem: FontItem): Boolean {
        return fontItem.fontUri.startsWith(PREFIX_GOOGLE)
    }

    override fun download(fontItem: FontItem): n_2<FontDownloadResponse> {
        // A new emitter is created on each call, and ObservableCreate runs it for each subscriber,
        // so every subscription issues its own request.
        val googleFontEmitter = GoogleFontEmitter(this, fontItem)

        return ObservableCreate(googleFontEmitter)
            .n(a_2.a())
    }

    companion object {
        const val PREFIX_GOOGLE = "gf://"
    }

    class FontRequestCallback(
        private val fontItem: FontItem,
        private val emitter: o_2<FontDownloadResponse>
    ) : z_2() {

        override fun c(errorCode: Int) {
            // The callback's code is passed through with an empty message, and completion follows
            // the error item.
            emitter.c(
                FontDownloadResponse.Error(
                    fontItem,
                    FontDownloadError(errorCode, "")
                )
            )

            emitter.a()
        }

        override fun d(typeface: Typeface) {
            FontDownloadResponse.Success(fontItem).also {
                // The typeface is set before emitting so subscribers receive it already attached.
                it.typeface = typeface
                emitter.c(it)
            }
            emitter.a()
        }

    }

}
