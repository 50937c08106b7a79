/*
 * Deduplicates concurrent fetches by handing every caller asking for the same request key one
 * shared observable instead of a new repository call. The shared observables live in
 * observableCache, keyed by getFullKey(), from the first fetch until the stream delivers a SUCCESS
 * or ERROR resource. At that point a side-effect wrapper removes the entry, so the next fetch for
 * that key builds a fresh request. Each cached stream is api.fetch wrapped first by the
 * cache-cleaning step, then by ObservablePublish and ObservableRefCount.
 */
package com.elvalia.japperlib.core

import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.Status
import io.reactivex.internal.operators.observable.ObservablePublish
import io.reactivex.internal.operators.observable.ObservablePublishAlt
import io.reactivex.internal.operators.observable.ObservableRefCount
import qb.n_2
import app.zalvevex.repository.ZalvevexRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class Zalvevex(
    val api: ZalvevexRepository
) {

    /**
     * Holds entries of mixed DataModel types, which is why reads out of it need unchecked casts.
     */
    val observableCache = ConcurrentHashMap<String, n_2<Resource<*>>>()

    /**
     * Simultaneous request for dublicates will be omitted.
     */
    @Synchronized
    fun <JsonModel, DataModel> fetch(
        zalvevexRequest: JsonModelMapping<JsonModel, DataModel>
    ): n_2<Resource<DataModel>> {

        // A key that is still present means its request has not yet reached a terminal status, so
        // the cached stream is returned and no second upstream call is made. @Synchronized keeps
        // this check and the insert below together for concurrent fetch callers.
        if (observableCache.containsKey(zalvevexRequest.getFullKey())) {
            @Suppress("UNCHECKED_CAST")
            return observableCache[zalvevexRequest.getFullKey()] as n_2<Resource<DataModel>>
        }

        val fetchObservable = api.fetch(zalvevexRequest)
            .n(ac.a_2.c)

        // remove from cache when we got Success or Error
        val cacheCleaningObservable = io.reactivex.internal.operators.observable.b_2(
            fetchObservable,
            FunctionConsumer<Resource<DataModel>> { value ->

                val case = value.status
                // LOADING values leave the entry in place, so callers arriving mid-request still
                // join the running stream. Only a terminal status frees the key.
                if (case == Status.SUCCESS || case == Status.ERROR) {

                    if (observableCache.containsKey(zalvevexRequest.getFullKey())) {
                        observableCache.remove(zalvevexRequest.getFullKey())
                    }
                }
            }
        )

        // share one upstream subscription while there are subscribers
        val reference = AtomicReference<Any?>()
        val publish = ObservablePublish<Resource<DataModel>>(
            ObservablePublish.b_2<Resource<DataModel>>(reference.uncheckedCast()),
            cacheCleaningObservable,
            reference.uncheckedCast()
        )
        // This outer observable is the one cached and returned, so every caller for the key
        // subscribes to the same instance.
        val resultObservable = ObservableRefCount(ObservablePublishAlt(publish.b))

        // add to cache
        observableCache[zalvevexRequest.getFullKey()] = resultObservable as n_2<Resource<*>>
 
        // get request 
        @Suppress("UNCHECKED_CAST")
        return observableCache[zalvevexRequest.getFullKey()] as n_2<Resource<DataModel>>
    }
}

// ObservablePublish types its shared reference by its inner observer class
@Suppress("UNCHECKED_CAST")
private fun <T> AtomicReference<*>.uncheckedCast(): AtomicReference<T> = this as AtomicReference<T>
