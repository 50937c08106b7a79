package com.elvalia.fontslib.downloader.remote

import android.graphics.Typeface

import com.elvalia.filebox.core.DownloadRecordState
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem

import qb.o_2
import qb.p_2

import ac.a_2

class FontDownloadSubscriber(
    private val fontItem: FontItem,
    private val downloader: RemoteFontDownloader
)
    : p_2<FontDownloadResponse> {

    /**
     * Loading is sent before the file request starts, so it always comes first.
     */
    override fun a(emitter: o_2<FontDownloadResponse>) {
        emitter.c(FontDownloadResponse.Loading(fontItem))
        val fileBoxRequest = FileBoxRequest(
            url = fontItem.fontUri
        )
        downloader.fileBox.computeHash(fileBoxRequest)
            .f(a_2.c)
            .c {
            // Only Failed and Idle send a response and then call emitter.a(); other states send
            // nothing.
            when (it) {

                is DownloadRecordState.Failed -> {
                    // Failures use code 111; fontId and "Error Message" are joined with no
                    // separator, e.g. "FontId : abcError Message : timeout".
                    emitter.c(
                        FontDownloadResponse.Error(
                            fontItem = fontItem,
                            throwable = FontDownloadError(
                                111,
                                "FontId : ${fontItem.fontId}Error Message : ${it.throwable.message}"
                            )
                        )
                    )
                    emitter.a()
                }
                is DownloadRecordState.Idle -> {

                    // Idle holds a finished record, and its local path is loaded as the typeface.
                    val typeface  = Typeface.createFromFile(it.record.path)

                    emitter.c(FontDownloadResponse.Success(fontItem).apply {
                        this.typeface = typeface
                    })
                    emitter.a()
                }
                else -> {

                }
            }

        }

    }

}
