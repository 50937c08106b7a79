/*
 * Runs one download per subscriber. It emits Started, fetches the request's url through the
 * session's source on the io scheduler, and hands the response to DownloadResponseHandler or the
 * error to DownloadErrorHandler. Both handlers share one copied record and the subscriber's
 * emitter.
 */
package com.elvalia.filebox.downloader

import app.model.link.LinkItem
import com.elvalia.filebox.downloader.DownloadEvent.Started
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.Date
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.schedulers.Schedulers

/**
 * Observable to support downloading operation using rx.
 *
 * @property request the request.
 */
internal class DownloadOnSubscribe(
    private val request: DownloadRequest,
    private val downloader: DownloadSession
) : FlowableOnSubscribe<DownloadEvent> {

    override fun subscribe(emitter: FlowableEmitter<DownloadEvent>) {

        // copy() makes a new record with createdDate set to now, so touch() and the etag and
        // length updates made by the handlers leave request.record unchanged.
        val downloadRecord = request.record.copy(createdDate = Date().time)

        // start state for record.
        emitter.onNext(Started(downloadRecord))

        val scheduler = Schedulers.io()

        // The observer is set as the emitter's disposable, so cancelling the Flowable disposes the
        // pending request.
        SingleObserveOn(
            downloader.source.create(LinkItem(request.record.url, 0)).subscribeOn(scheduler),
            scheduler
        ).subscribe(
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
            ).also { emitter.setDisposable(it) }
        )
    }
}
