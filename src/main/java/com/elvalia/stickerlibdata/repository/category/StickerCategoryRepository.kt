package com.elvalia.stickerlibdata.repository.category

import adapter.MapFunctionLambda
import android.content.Context
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.ErrorConsumerLambda
import com.elvalia.stickerlibdata.data.db.collection.ValueConsumerLambda
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import handler.RepositoryHandler
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.observable.ObservableFlatMap
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.internal.operators.observable.l_2
import qb.n_2
import qb.o_2
import app.result.Resource

class StickerCategoryRepository constructor(
    @JvmField val context: Context,
    @JvmField val assetCategoryDataSource: AssetCategoryDataSource,
    @JvmField val remoteCategoryDataSource: RemoteCategoryDataSource,
    @JvmField val localCategoryDataSource: LocalCategoryDataSource,
    @JvmField val preferences: StickerKeyboardPreferences,
    @JvmField val collectionRepository: CloseableHelper
) {

    companion object {

        @JvmStatic
        @Throws(Exception::class)
        fun getStickerCategories(
            repositoryHandler: RepositoryHandler,
            repository: StickerCategoryRepository,
            o: o_2<Any>
        ) {
            // LOADING is sent before any source is built, so observers always see it first.
            o.c(Resource<Any>(Status.LOADING, null, null))

            //api call condition is satisfied
            if (repositoryHandler.matches(null)) {
                val remoteCategories = repository.remoteCategoryDataSource.fetchStickerCategories()
                val mappedCategories = j_2(
                    remoteCategories,
                    RemoteCategoryMapFunction { response ->
                        repository.remoteCategoryDataSource.mapToStickerCategories(response)
                    }
                )
                val convertedCategories = j_2(
                    mappedCategories,
                    MapFunctionLambda({ categories ->
                        repository.assetCategoryDataSource.excludeAssetCategories(categories)
                    }, 1)
                )
                val transformedCategories = j_2(
                    convertedCategories,
                    CategoryTransformFunction { categories -> (categories as List<*>).filterNotNull() }
                )
                // A failure goes to an empty error consumer and is ignored; the update time is
                // written only through ServiceUpdateTimeRunnable.
                ObservableFlatMapCompletableCompletable(
                    transformedCategories,
                    CategoryMapFunction { categories ->
                        repository.localCategoryDataSource.saveStickerCategories(categories)
                    }
                )
                    .c(ac.a_2.c)
                    .a(
                        CallbackCompletableObserver(
                            ServiceUpdateTimeRunnable(repository),
                            ErrorConsumerLambda(1) { }
                        )
                    )
            }

            val assetCategories: n_2<List<AssetStickerCategory>> =
                repository.assetCategoryDataSource.getAssetCategories()
            val localCategories = io.reactivex.internal.operators.observable.g_2(
                repository.localCategoryDataSource.getStickerCategories()
            )
            // Asset and local categories are combined by StickerCategoryMerger before their
            // collections are looked up.
            val combinedCategories = n_2.g(
                assetCategories,
                localCategories,
                StickerCategoryMerger()
            )
            val categoryMapper = StickerCategoryMapFunction { categories ->
                repository.localCategoryDataSource.getCategoryCollections(categories)
            }
            val bufferSize = qb.g_2.b
            // Int.MAX_VALUE puts no limit on how many inner sources run at once.
            CloseableHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
            CloseableHelper.verifyPositive(bufferSize, "bufferSize")
            // flatMap, mapping a scalar source directly
            val flatMappedCategories = if (combinedCategories is wb.e_2<*>) {
                val value = combinedCategories.call()
                // A null scalar value yields c_2.b and categoryMapper is not called.
                if (value == null) {
                    io.reactivex.internal.operators.observable.c_2.b
                } else {
                    l_2(categoryMapper, value)
                }
            } else {
                // Each combined value is mapped through categoryMapper, with no concurrency cap.
                ObservableFlatMap(combinedCategories, categoryMapper, bufferSize)
            }
            // Each list is sorted and then sent to o as SUCCESS; only values are forwarded here.
            j_2(
                flatMappedCategories,
                CategoryListMapFunction { categories ->
                    repository.localCategoryDataSource.sortStickerCategories(categories)
                }
            )
                .k(ValueConsumerLambda({ o.c(Resource(Status.SUCCESS, it, null)) }, 1))

        }
    }
}
