/*
 * Adapts the repository's static category loader to Observable.create. Each subscription hands the
 * matcher, the repository and its own emitter over, so every subscriber starts a separate load.
 */
package com.applovin.impl

import app.filter.StringMatcher
import app.result.Resource
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits the keyboard's categories through StickerCategoryRepository.getStickerCategories. */
class StickerCategoriesOnSubscribe(
    private val repositoryHandler: StringMatcher,
    private val repository: StickerCategoryRepository
) : ObservableOnSubscribe<Resource<List<StickerCategory>>> {
    override fun subscribe(emitter: ObservableEmitter<Resource<List<StickerCategory>>>) {
        // This method emits nothing itself; what the subscriber receives depends entirely on what
        // getStickerCategories does with the emitter.
        StickerCategoryRepository.getStickerCategories(repositoryHandler, repository, emitter)
    }
}
