/*
 * Keeps the latest fetch progress for each market id and broadcasts every update, so observers get
 * both the current state and live changes. updateFetchingData writes to the map and then pushes to
 * the subject. createSubje replays the map into an emitter and then subscribes that emitter to the
 * subject.
 */
package com.elvalia.stickerlibdata.repository.market.fetching

import app.result.Resource
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class FetchingMarketCacheController {

    val cache: ConcurrentHashMap<String, Resource<FetchingData>> = ConcurrentHashMap()

    val subject: PublishSubject<Resource<FetchingData>> = PublishSubject.create()

    /**
     * Synchronized so that concurrent updaters cannot interleave onNext calls on the
     * PublishSubject, which must be fed serially. It also keeps each cache write paired with its
     * emission.
     */
    @Synchronized
    fun updateFetchingData(marketId: String, progress: Resource<FetchingData>) {
        cache[marketId] = progress
        subject.onNext(progress)
    }

    companion object {
        // Replays every cached entry, then forwards all later updates
        @JvmStatic
        fun createSubje(
            controller: FetchingMarketCacheController,
            emitter: ObservableEmitter<Resource<FetchingData>>
        ) {
            // ConcurrentHashMap iteration has no fixed order, so replayed entries for different
            // markets can arrive in any order.
            controller.cache.forEach {
                emitter.onNext(it.value)
            }
            emitter.setDisposable(controller.subject.subscribe { resource ->
                emitter.onNext(resource)
            })
        }
    }
}
