/*
 * Gives the font market its list URL and a loader for it. load defers the request until
 * subscription, runs a blocking OkHttp call on the subscribing thread and parses the body with
 * Gson into a FontResponse.
 */
package datasource

import android.content.Context
import com.elvalia.fontslib.model.FontResponse
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

/**
 * The font market list: [request] is its URL, a setting (market_font_list_url) naming the font list
 * server; [loader] fetches and parses it.
 */
class FontDataSource(context: Context) {

    val request: String = context.getString(R.string.market_font_list_url)

    val loader = Loader()

    class Loader {
        private val client = OkHttpClient()

        fun load(url: String): Observable<FontResponse> = Observable.fromCallable {
            // use closes the response on every path. A non-2xx status throws an IOException, which
            // the Observable emits as onError.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("Font list: HTTP ${response.code}")
                Gson().fromJson(response.body!!.charStream(), FontResponse::class.java)
            }
        }
    }
}
