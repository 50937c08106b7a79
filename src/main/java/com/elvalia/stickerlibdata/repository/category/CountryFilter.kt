package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory

internal class CountryFilter(
    private val repository: StickerCategoryRepository
) : (Any?) -> Any? {

    override fun invoke(value: Any?): List<RemoteStickerCategory> {
        // Get user country code.
        val country = repository.context.resources.configuration.locales[0].country

        // Keeps a category if it has no collections, or if any collection has no country codes or
        // lists the locale country. The contains check is case-sensitive.
        return (value as List<RemoteStickerCategory>).filter { category ->

            val cols = category.collectionMetadataList

            // if category don't have any collection data.
            cols.isNullOrEmpty()

                // or any collection's filter contains current country value.
                || cols.any { col -> col.exclusiveCountryCodes.run { isNullOrEmpty() || contains(country) } }
        }
    }
}
