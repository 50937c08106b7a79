/*
 * Casts an untyped value to a list of category entities and passes it to the repository's local
 * category data source, returning the Completable that the data source gives back.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import io.reactivex.Completable

internal class CategorySaver(
    private val repository: StickerCategoryRepository
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Completable {
        return repository.localCategoryDataSource.saveStickerCategories(value as List<StickerCategoryEntity>)
    }
}
