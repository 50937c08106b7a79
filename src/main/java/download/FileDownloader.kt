/*
 * Downloads only when the mapped file is missing. The work blocks whichever thread subscribes to
 * the Single.
 */
package download

import android.content.Context
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a sticker file once and keeps it in the app's files (stickers/<host path>); a file
 * already kept is returned without a request.
 */
class FileDownloader(private val context: Context) {
    private val client = OkHttpClient()

    fun getFile(url: String): Single<File> = Single.fromCallable {
        val path = url.substringAfter("://").substringAfter('/')
        val file = File(File(context.filesDir, "stickers"), path)
        if (!file.exists()) {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Can not download $url: ${response.code}")
                file.parentFile?.mkdirs()
                // The body goes to a .part file that is renamed when complete, so a broken copy
                // never leaves a file that the exists check would accept.
                val part = File(file.path + ".part")
                part.outputStream().use { response.body!!.byteStream().copyTo(it) }
                part.renameTo(file)
            }
        }
        file
    }
}
