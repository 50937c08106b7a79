/*
 * Turns one font request into a stream of responses for the caller. It emits Loading at once, then
 * subscribes on the io scheduler to the file box's computeHash stream for a request built from the
 * font URI. A Failed state, or any error from that stream, becomes an Error with code 111. An Idle
 * state becomes a Success carrying a Typeface built from the record's stored file. Each of these
 * ends the stream with onComplete. Other states emit nothing, so the caller keeps waiting until
 * Failed, Idle or an error arrives.
 */
package com.elvalia.fontslib.downloader.remote

import android.graphics.Typeface

import com.elvalia.filebox.core.DownloadRecordState
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class FontDownloadSubscriber(
    private val fontItem: FontItem,
    private val downloader: RemoteFontDownloader
)
    : ObservableOnSubscribe<FontDownloadResponse> {

    override fun subscribe(emitter: ObservableEmitter<FontDownloadResponse>) {
        // Loading is emitted before the inner work starts, so the caller sees it even if that work
        // fails at once.
        emitter.onNext(FontDownloadResponse.Loading(fontItem))
        val fileBoxRequest = FileBoxRequest(
            url = fontItem.fontUri
        )
        downloader.fileBox.computeHash(fileBoxRequest)
            .subscribeOn(Schedulers.io())
            .subscribe({
            when (it) {

                is DownloadRecordState.Failed -> {
                    emitter.onNext(
                        FontDownloadResponse.Error(
                            fontItem = fontItem,
                            throwable = FontDownloadError(
                                111,
                                "FontId : ${fontItem.fontId}Error Message : ${it.throwable.message}"
                            )
                        )
                    )
                    emitter.onComplete()
                }
                is DownloadRecordState.Idle -> {

                    // If this throws while the file is read, RxJava's lambda observer routes the
                    // exception to the error callback below, which turns it into an Error
                    // response.
                    val typeface  = Typeface.createFromFile(it.record.originalFilePath)

                    // The typeface is set through apply because it is not a constructor property
                    // of Success.
                    emitter.onNext(FontDownloadResponse.Success(fontItem).apply {
                        this.typeface = typeface
                    })
                    emitter.onComplete()
                }
                else -> {

                }
            }

        }, { error ->
            emitter.onNext(
                FontDownloadResponse.Error(
                    fontItem = fontItem,
                    throwable = FontDownloadError(
                        111,
                        "FontId : ${fontItem.fontId}Error Message : ${error.message}"
                    )
                )
            )
            emitter.onComplete()
        })

    }

}
