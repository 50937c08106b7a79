package com.elvalia.filebox.downloader

import app.model.link.LinkItem
import com.elvalia.filebox.downloader.DownloadEvent.Started
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.Date
import qb.h_2
import qb.i_2

/**
 * Observable to support downloading operation using rx.
 *
 * @property request the request.
 */
internal class DownloadOnSubscribe(
    private val request: DownloadRequest,
    private val downloader: DownloaderImpl
) : i_2<DownloadEvent> {

    override fun b(emitter: h_2<DownloadEvent>) {

        // Works on a copy with a fresh createdDate, so touch() and the etag updates never change
        // the request's own record.
        val downloadRecord = request.record.copy(createdDate = Date().time)

        // start state for record.
        emitter.c(Started(downloadRecord))

        // SingleObserveOn delivers the resolved response on this scheduler, so the file copy runs
        // there rather than on the caller's thread.
        val scheduler = ac.a_2.c

        // Both handlers share downloadRecord, so every event carries the same record object.
        SingleObserveOn(
            downloader.source.resolve(LinkItem(request.record.url, 0)).c(scheduler),
            scheduler
        ).a(
            ConsumerSingleObserver(
                FunctionConsumer(
                    0,
                    DownloadResponseHandler(
                        downloader = downloader,
                        downloadRecord = downloadRecord,
                        emitter = emitter,
                        downloadRequest = request
                    )
                ),
                ConsumerFunction(
                    DownloadErrorHandler(
                        downloadRecord = downloadRecord,
                        emitter = emitter,
                    )
                )
            )
        )
    }
}
