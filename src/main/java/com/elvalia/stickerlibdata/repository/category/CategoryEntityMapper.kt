/*
 * Turns a list of remote categories, passed in as an untyped value, into database entities field
 * by field. Null A/B groups and null app type lists become empty lists, so an entity never holds
 * null for ABGroup or availableAppTypes.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory

internal object CategoryEntityMapper : (Any?) -> Any? {

    override fun invoke(response: Any?): List<StickerCategoryEntity> {
        // The cast throws if the value is not a List; the element type is unchecked until each
        // element is read.
        return (response as List<RemoteStickerCategory>).map { category ->

            StickerCategoryEntity(
                categoryId = category.categoryId,
                collectionMetadataList = category.collectionMetadataList,
                categoryName = category.categoryName,
                iconUrl = category.iconUrl,
                categoryIndex = category.categoryIndex,
                displayType = category.displayType,
                spanCount = category.spanCount,
                ABGroup = category.ABGroup ?: arrayListOf<String>(),
                availableAppTypes =  category.availableAppTypes ?: arrayListOf<String>()
            )
        }
    }
}
