/*
 * Decides for a collection id whether that collection is both past the expiry window and offered
 * in the user's current country. It reads the last update time from the use case's preferences and
 * the locale from the use case's context.
 */
package com.elvalia.stickerlibdata.domain

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import app.filter.StringMatcher

class ExpiredCollectionFilter(
    val collections: List<CollectionMetadata>,
    val usecase: StickerCollectionUsecase
) : StringMatcher {

    override fun matches(collectionId: String?): Boolean {
        // A null id always counts as a match.
        if (collectionId == null) return true

        // The id text is parsed with toInt and must match a listed collection; first throws if
        // none matches, and toInt throws on non-numeric text.
        return collections.first { it.collectionId == collectionId.toInt() }

            // check expire date.
            .run {
                // diff is the milliseconds since the last recorded update, so with the 30-day
                // window an update made 31 days ago passes.
                val diff = System.currentTimeMillis() - usecase.preferences.getCollectionUpdateTime(collectionId = this.collectionId)
                diff > StickerCollectionUsecase.expiryDuration &&

                    // control if collection belongs to current user country.
                    run {
                        val currentCountryCode = usecase.context.resources.configuration.locales[0].country
                        val exclusiveCodes = exclusiveCountryCodes

                        // A null code list matches every country; otherwise the first locale's
                        // country code must appear in the list, compared ignoring case.
                        exclusiveCodes?.any { it.equals(currentCountryCode, ignoreCase = true) }
                            ?: false || exclusiveCodes.isNullOrEmpty()
                    }
            }
    }
}
