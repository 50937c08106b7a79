/*
 * Builds an observable source for one market's fetch progress. On subscription it emits that
 * market's cached entry, if there is one, and then forwards live subject updates whose data has
 * the same market id. Disposing the emitter also disposes the subject subscription.
 */
package com.elvalia.stickerlibdata.repository.market.fetching

import app.result.Resource
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MarketCacheSubscriber(
    private val controller: FetchingMarketCacheController,
    private val marketId: String
) : ObservableOnSubscribe<Resource<FetchingData>> {

    override fun subscribe(emitter: ObservableEmitter<Resource<FetchingData>>) {
        controller.cache.filter { marketEntry ->
            marketEntry.key == marketId
        }.forEach { entry ->
            emitter.onNext(entry.value)
        }
        // Forward later updates for this market only
        val disposable = controller.subject
            .filter {
                // Resources with null data are dropped here, because their market id is null and
                // can never match.
                it.data?.marketId == marketId
            }
            .subscribe {
                emitter.onNext(it)
            }
        emitter.setDisposable(disposable)
    }
}
