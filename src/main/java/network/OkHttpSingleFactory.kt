/*
 * Turns a LinkItem into a Single that runs a blocking OkHttp GET on the subscribing thread and
 * emits the open response body.
 */
package network

import app.model.link.LinkItem
import app.model.link.LinkResponse
import app.model.link.SingleCallFactory

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import java.io.IOException

import okhttp3.Request

import okhttp3.OkHttpClient

class OkHttpSingleFactory(val okhttpClient: OkHttpClient) : SingleCallFactory {
    override fun create(item: LinkItem): Single<LinkResponse> {
        return SingleCreate { emitter ->
            try {
                val response = okhttpClient.newCall(Request.Builder().url(item.url.orEmpty()).build()).execute()
                val body = response.body
                // A failed status or missing body closes the response here; tryOnError avoids
                // raising an undeliverable error if the subscriber has already disposed.
                if (!response.isSuccessful || body == null) {
                    response.close()
                    emitter.tryOnError(IOException("HTTP ${response.code} for ${item.url}"))
                } else {
                    // The body stream is handed over still open, so the consumer must close it;
                    // contentLength is -1 when unknown and a missing ETag becomes an empty string.
                    emitter.onSuccess(LinkResponse(body.byteStream(), body.contentLength(), response.header("ETag").orEmpty()))
                }
            } catch (e: IOException) {
                emitter.tryOnError(e)
            }
        }
    }
}
