/*
 * Keeps only the categories that list at least one app type whose name matches a type in the
 * default sticker configuration, ignoring case. Categories with a null or empty app type list are
 * dropped.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import app.drawables.StickerConfigurations

internal class AppTypeFilter(
    private val repository: StickerCategoryRepository
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): List<RemoteStickerCategory> {
        return (value as List<RemoteStickerCategory>).filter { category ->
            val availableStickerCategoryTypes = category.availableAppTypes

            availableStickerCategoryTypes?.any() { type ->
                StickerConfigurations.defaultConfiguration.appTypeList.any {
                    type.equals(it.typeName, ignoreCase = true)
                }
            } ?: false
        }
    }
}
