/*
 * Drops the categories whose ids appear in the restricted_sticker_categories remote config object.
 * The result is wrapped in an Observable that emits one list.
 */
package com.elvalia.stickerlibdata.repository.category

import common.AppGlobals
import com.elvalia.stickerlibdata.data.StickerCategory
import io.reactivex.Observable
import model.RestrictedStickerCategories

internal class RestrictedCategoryFilter(
    private val repository: StickerCategoryRepository
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Observable<List<StickerCategory>> {
        // The config is read on every call, so an uninitialized config throws even for an empty
        // list.
        val remoteConfig = AppGlobals.remoteConfig
            ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
        val restrictedCategories =
            remoteConfig.getObject(RestrictedStickerCategories::class.java, "restricted_sticker_categories")

        val list = value as List<StickerCategory>
        return Observable.just(
            when {
                // When the restricted object is missing, the list passes through untouched.
                restrictedCategories == null -> list
                else -> list.filter { sticker -> sticker.categoryId !in restrictedCategories!!.categoryIds() }
            })
    }
}
