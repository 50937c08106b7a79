/*
 * Wraps the category DAO for callers and turns its blocking writes into Completables that run the
 * write only when subscribed.
 */
package com.elvalia.stickerlibdata.data.db.category

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class LocalCategoryDataSource(
    private val stickerCategoryDao: StickerCategoryDao
) {

    fun getStickerCategories(): Flowable<List<StickerCategoryEntity>> {
        return stickerCategoryDao.getStickerCategories()
    }

    /**
     * Returns at most one entity, or an empty list when the id is unknown.
     */
    fun getStickerCategory(categoryId: String): List<StickerCategoryEntity> {
        return stickerCategoryDao.getCategory(categoryId)
    }

    fun isCategoriesEmpty(): Boolean = stickerCategoryDao.getCategoryCount() <= 0

    fun saveStickerCategories(stickerCategories: List<StickerCategoryEntity>): Completable {
        return Completable.create { emitter ->
            stickerCategoryDao.clearAndInsertCategories(stickerCategories)
            emitter.onComplete()
        }
    }

    fun saveStickerCategory(stickerCategory: StickerCategoryEntity): Completable {
        return Completable.create { emitter ->
            stickerCategoryDao.insertCategory(stickerCategory)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
