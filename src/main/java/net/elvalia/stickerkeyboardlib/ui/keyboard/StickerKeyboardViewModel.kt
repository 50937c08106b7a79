/*
 * Loads sticker categories off the main thread when the view model is created and publishes them
 * as a StickerKeyboardViewState, along with the category ids that should show a new badge. The
 * category use case supplies both the last service update time and the repository. A flag derived
 * from that time goes through FlagFilter into the subscription source. The subscription is kept in
 * the inherited disposables.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import com.applovin.impl.StickerCategoriesOnSubscribe
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.domain.FlagFilter
import com.elvalia.stickerlibdata.domain.StickerCategoryUseCase
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import net.elvalia.stickerkeyboardlib.ui.StickerKeyboardViewModel as StickerKeyboardViewModelBase
import io.reactivex.schedulers.Schedulers
import app.drawables.StickerRepositoryProvider

class StickerKeyboardViewModel(application: Application) : StickerKeyboardViewModelBase(application) {

    val stickerLibData = StickerRepositoryProvider.getInstance(application.applicationContext)

    /**
     * Starts at -1, outside any valid tab index, until a selection is stored.
     */
    var selectedIndex: Int = -1

    val viewState = MutableLiveData<StickerKeyboardViewState>()

    val tabSelection = MutableLiveData<Int>()

    init {
        val categoryUseCase = stickerLibData.categoryUseCase
        // Categories are refreshed from the service once the last update is older than the interval.
        val shouldUpdate = Ref.BooleanRef()
        val serviceUpdateTime = categoryUseCase.preferences.getServiceUpdateTime()
        // Strictly greater: with a last update at 1,000 ms and now at 5,000 ms, 4,000 ms have
        // elapsed, and a refresh is flagged only if that exceeds UPDATE_INTERVAL.
        if (System.currentTimeMillis() - serviceUpdateTime > StickerCategoryUseCase.UPDATE_INTERVAL) {
            shouldUpdate.element = true
        }
        // The work runs on IO threads, and results are delivered on the main thread because
        // LiveData.value may only be set there.
        disposables.add(
            Observable.create(StickerCategoriesOnSubscribe(FlagFilter(shouldUpdate), categoryUseCase.categoryRepository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ remoteCategoryData ->

                    viewState.value = StickerKeyboardViewState(

                        remoteStickerCategoryResource = remoteCategoryData,
                        newBadgeCategories = when (remoteCategoryData.status.ordinal) {
                            // Status ordinals 0 and 2 produce no badges. Only ordinal 1 reads
                            // data.
                            0 -> arrayListOf()
                            // The !! throws inside the subscriber if data is null at this status.
                            // A category's id is collected when at least one of its collections is
                            // flagged new and not yet marked seen. For example, A with one new
                            // unseen collection and B with only new seen ones yield [A].
                            1 -> remoteCategoryData.data!!.fold<StickerCategory, MutableList<String>>(
                                initial = mutableListOf(),
                                operation = { acc, stickerCategory ->
                                    var hasUnseenNewCollection = false
                                    for (collectionMetadata in stickerCategory.collectionMetadataList) {
                                        if (collectionMetadata.isNew && !stickerLibData.preferences.isNewCollectionSeen(
                                                collectionMetadata.collectionId
                                            )
                                        ) {
                                            // The loop keeps running after a match, but each
                                            // category id is added at most once.
                                            hasUnseenNewCollection = true
                                        }
                                    }
                                    if (hasUnseenNewCollection) {
                                        acc.add(stickerCategory.categoryId)
                                    }
                                    acc
                                })
                            2 -> arrayListOf()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }) {}
        )
    }
}
