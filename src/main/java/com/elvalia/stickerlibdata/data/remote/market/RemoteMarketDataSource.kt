/*
 * Turns the service's market-item request into an Observable that emits an empty list right away,
 * then the fetched list followed by completion. If the request fails, it emits an error instead.
 * Subscribers should expect the empty list before the real data.
 */
package com.elvalia.stickerlibdata.data.remote.market

import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerMarketItem
import io.reactivex.Observable

class RemoteMarketDataSource(private val stickerService: StickerService) {

    /**
     * Fetch remote market items.
     */
    fun fetchRemoteMarketItems(): Observable<List<RemoteStickerMarketItem>> {

        return Observable.create { emitter ->

            emitter.onNext(mutableListOf())

            try {
                // Events are forwarded only while the emitter is not disposed, so nothing reaches
                // a subscriber that has already gone.
                stickerService.getRemoteStickerMarketItems().subscribe({ items ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(items)
                        emitter.onComplete()
                    }
                }, { throwable ->
                    if (!emitter.isDisposed) {
                        emitter.onError(throwable)
                    }
                })
            } catch (exception: Exception) {
                // This catches exceptions thrown synchronously while building or subscribing to
                // the service call and sends them as an error.
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }
}
