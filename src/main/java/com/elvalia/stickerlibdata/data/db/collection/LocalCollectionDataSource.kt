package com.elvalia.stickerlibdata.data.db.collection

import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.single.SingleCreate
import java.util.ArrayList
import qb.g_2
import qb.t_2
import app.result.Resource

class LocalCollectionDataSource(
    private val stickerCollectionDao: StickerCollectionDao,
) {

    fun saveCollection(collectionEntity: StickerCollectionEntity): t_2<Int> {
        return SingleCreate<Int> { emitter ->
            stickerCollectionDao.insertCollection(collectionEntity)
            // Emits the id carried by the entity, not a value returned by the insert.
            emitter.onSuccess(collectionEntity.getCollectionId())
        }
    }

    fun removeStickerCollection(collectionId: Int): qb.a_2 {
        return CompletableCreate { emitter ->
            stickerCollectionDao.clearStickerCollection(collectionId)
            emitter.a()
        }
    }

    fun getDownloadedStickerCollectionIds(): g_2<List<Int>> {
        // LATEST keeps only the newest list when the consumer lags behind, so older id lists may
        // be dropped.
        return FlowableCreate<List<Int>>({ emitter ->
            val downloadedStickerIdList = ArrayList<Int>()
            // An empty list goes out first, so subscribers get a value before the query answers.
            emitter.c(downloadedStickerIdList)
            stickerCollectionDao.getDownloadedStickerCollectionIds()
                .f(ac.a_2.c)
                .c({ downloadedList -> emitter.c(downloadedList) })
        }, BackpressureStrategy.LATEST)
    }

    fun getStickerCollection(collectionId: Int): g_2<Resource<StickerCollection>> {
        // BUFFER keeps every emission, so the placeholder and each later row all reach the
        // consumer.
        return FlowableCreate<Resource<StickerCollection>>({ emitter ->
            val stickerCollection = StickerCollectionEntity.empty()
            // A placeholder with id -1 is sent as SUCCESS before the stored row arrives. Consumers
            // can tell it apart only by its id.
            emitter.c(Resource(Status.SUCCESS, stickerCollection, null))
            stickerCollectionDao.getStickerCollection(collectionId)
                .c({ stickerCollectionV2 -> emitter.c(Resource(Status.SUCCESS, stickerCollectionV2, null)) })
        }, BackpressureStrategy.BUFFER)
    }
}
