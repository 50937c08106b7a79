/*
 * Moves the category whose id equals the remote config string primary_category_id to the front and
 * keeps the others in order. For example, [a, b, p] with p as the primary category becomes [p, a,
 * b]. When no category matches, the input list is returned unchanged.
 */
package com.elvalia.stickerlibdata.repository.category

import common.AppGlobals
import com.elvalia.stickerlibdata.data.StickerCategory

internal class PrimaryCategoryFirst(
    private val repository: StickerCategoryRepository
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): List<StickerCategory> {

        var list = value as List<StickerCategory>
        list.firstOrNull {
            // The config is read inside the search, so an uninitialized config throws on the first
            // element; an empty list never reaches this check.
            val remoteConfig = AppGlobals.remoteConfig
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            it.categoryId == remoteConfig.getString("primary_category_id")

        }?.let { primaryCollection ->
            list = arrayListOf<StickerCategory>().apply {
                addAll(list)
                remove(primaryCollection)
                add(0, primaryCollection)
            }
        }

        return list
    }
}
