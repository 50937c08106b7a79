package com.elvalia.stickerlibdata.repository.category

import android.content.Context
import app.filter.StringMatcher
import app.result.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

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
            repositoryHandler: StringMatcher,
            repository: StickerCategoryRepository,
            o: ObservableEmitter<Resource<List<StickerCategory>>>
        ) {
            // LOADING is sent before any source is built, so observers always see it first.
            o.onNext(Resource(Status.LOADING, null, null))

            //api call condition is satisfied
            if (repositoryHandler.matches(null)) {
                // Served categories for this app type and country are stored and the time of the
                // answer kept; the source's first (empty) list is skipped, so a failed fetch leaves
                // the stored ones as they are.
                repository.remoteCategoryDataSource.fetchStickerCategories()
                    .filter { it.isNotEmpty() }
                    .map { AppTypeFilter(repository)(it) }
                    .map { CountryFilter(repository)(it) }
                    .map { CategoryEntityMapper(it) }
                    .flatMapCompletable { CategorySaver(repository)(it) as Completable }
                    .subscribeOn(Schedulers.io())
                    .subscribe(ServiceUpdateTimeRunnable(repository)) { ErrorIgnorer(it) }
            }
            // Bundled and stored categories merged and sorted by index, restricted ones left
            // out, the primary one first.
            @Suppress("UNCHECKED_CAST")
            o.setDisposable(Observable.combineLatest(
                repository.assetCategoryDataSource.getAssetCategories(),
                repository.localCategoryDataSource.getStickerCategories().toObservable(),
                StickerCategoryCombiner()
            )
                .flatMap { RestrictedCategoryFilter(repository)(it) }
                .map { PrimaryCategoryFirst(repository)(it) }
                .subscribe({ SuccessEmitter(o)(it) }, { o.onError(it) }))
        }
    }
}
