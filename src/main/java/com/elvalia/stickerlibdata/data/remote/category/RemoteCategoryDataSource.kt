/*
 * Wraps the service's category request in an Observable. It first emits an empty list, then the
 * server's list and completion, or an error. A subscriber therefore gets an empty list before any
 * server data, and a failure arrives after that empty list.
 */
package com.elvalia.stickerlibdata.data.remote.category

import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RemoteCategoryDataSource(private val stickerService: StickerService) {

    fun fetchStickerCategories(): Observable<List<RemoteStickerCategory>> {
        return Observable.create { emitter ->
            //create default sent value as empty list
            val stickerCategoryList = ArrayList<RemoteStickerCategory>()
            // Emitted before the request starts, so observers can render an empty state at once.
            emitter.onNext(stickerCategoryList)
            // The catch handles exceptions thrown while making or subscribing to the call, not
            // errors delivered later through the error consumer.
            try {
                stickerService.getStickerCategories().subscribe(
                        Consumer {
                            // The inner subscription is not disposed with the outer emitter, so
                            // these checks drop results that arrive after the subscriber has gone.
                            if (!emitter.isDisposed) {
                                emitter.onNext(it)
                                emitter.onComplete()
                            }
                        }, Consumer {
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                })
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

}
