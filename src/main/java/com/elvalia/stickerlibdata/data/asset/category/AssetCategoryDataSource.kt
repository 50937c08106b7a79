/*
 * Supplies a fixed, in-memory set of six asset sticker categories, either directly through the
 * companion function or wrapped in an RxJava Observable. Each category points to one or more
 * collections by ids defined on AssetCollectionDataSource. provideCategoryName maps the same
 * string ids to lowercase name keys. Nothing is cached or shared, so every call builds new
 * category objects and lists.
 */
package com.elvalia.stickerlibdata.data.asset.category

import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import app.drawables.DrawableIds
import io.reactivex.Observable

class AssetCategoryDataSource {

    /**
     * Gets asset categories.
     */
    fun getAssetCategories(): Observable<List<AssetStickerCategory>> {
        // The list is built only when a subscriber subscribes, and each subscriber gets its own
        // fresh list as one item followed by completion; if building throws, Observable.create
        // passes the exception to onError.
        return Observable.create { emitter ->
            emitter.onNext(getAssetStickerCategories())
            emitter.onComplete()
        }
    }

    /**
     * Ids are compared as exact strings, so "3" gives "love_is_in_the_air_1" while "03", " 3" or
     * an id not in the companion constants gives "unknown".
     */
    fun provideCategoryName(categoryId: String) = when (categoryId) {
        CATEGORY_ID_EMOJIS -> "emojis"
        CATEGORY_ID_CUTE_SELFIES -> "cute_selfies"
        CATEGORY_ID_LOVE_IS_IN_THE_AIR_1 -> "love_is_in_the_air_1"
        CATEGORY_ID_GRIME_ART -> "grime_art"
        CATEGORY_ID_ANGELIC -> "angelic"
        CATEGORY_ID_WATERCOLOR_1 -> "watercolor_1"
        else -> "unknown"
    }

    /**
     * Each id string matches the categoryIndex its category gets below, so id "4" has index 4;
     * keep the two in step when adding a category.
     */
    companion object {
        private const val CATEGORY_ID_EMOJIS = "1"
        private const val CATEGORY_ID_CUTE_SELFIES = "2"
        private const val CATEGORY_ID_LOVE_IS_IN_THE_AIR_1 = "3"
        private const val CATEGORY_ID_GRIME_ART = "4"
        private const val CATEGORY_ID_ANGELIC = "5"
        private const val CATEGORY_ID_WATERCOLOR_1 = "6"

        /**
         * Returns the six categories in index order 1 to 6. No categoryName is passed, so each
         * keeps the data class default, and provideCategoryName is the only id-to-name mapping
         * here.
         */
        fun getAssetStickerCategories(): List<AssetStickerCategory> {
            // The only category with more than one collection: eight emoji collections in this
            // fixed order. It omits spanCount, so it takes the default of 7 from
            // AssetStickerCategory.
            val emojiCategory = AssetStickerCategory(
                categoryId = CATEGORY_ID_EMOJIS,
                categoryIndex = 1,
                iconRes = DrawableIds.emoji_icon_64x64,
                collectionMetadataList = arrayListOf(
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_FACE,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_ANIMALS_NATURE,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_FOOD_DRINK,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_ACTIVITY,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_TRAVEL_PLACES,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_OBJECTS,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_SYMBOLS,
                        appType = " ",
                    ),
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_EMOJI_FLAG,
                        appType = " ",
                    ),
                )
            )

            // A single collection, with spanCount 4 overriding the default of 7.
            val cuteSelfiesCategory = AssetStickerCategory(
                categoryId = CATEGORY_ID_CUTE_SELFIES,
                categoryIndex = 2,
                iconRes = DrawableIds.cute_selfies_sticker_3,
                spanCount = 4,
                collectionMetadataList = arrayListOf(
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_CUTE_SELFIES,
                        appType = " ",
                    )
                )
            )

            val loveIsInTheAir1 = AssetStickerCategory(
                categoryId = CATEGORY_ID_LOVE_IS_IN_THE_AIR_1,
                categoryIndex = 3,
                iconRes = DrawableIds.love_air1_1,
                spanCount = 4,
                collectionMetadataList = arrayListOf(
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_LOVE_IS_IN_THE_AIR_1,
                        appType = " ",
                    )
                )
            )

            val grimeCategory = AssetStickerCategory(
                categoryId = CATEGORY_ID_GRIME_ART,
                categoryIndex = 4,
                iconRes = DrawableIds.grime_art_sticker_1,
                spanCount = 4,
                collectionMetadataList = arrayListOf(
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_GRIME_ART,
                        appType = " ",
                    )
                )
            )

            val angelicCategory = AssetStickerCategory(
                categoryId = CATEGORY_ID_ANGELIC,
                categoryIndex = 5,
                iconRes = DrawableIds.angelic_sticker_25,
                spanCount = 4,
                collectionMetadataList = arrayListOf(
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_ANGELIC,
                        appType = " ",
                    )
                )
            )

            // Unlike the other single-collection categories, which use 4, this one sets spanCount
            // to 5.
            val watercolor1Category = AssetStickerCategory(
                categoryId = CATEGORY_ID_WATERCOLOR_1,
                categoryIndex = 6,
                iconRes = DrawableIds.watercolor1_sticker_1,
                spanCount = 5,
                collectionMetadataList = arrayListOf(
                    CollectionMetadata(
                        collectionId = AssetCollectionDataSource.COLLECTION_ID_WATERCOLOR_1,
                        appType = " ",
                    )
                )
            )


            // This order, not categoryIndex, decides the order in which subscribers of
            // getAssetCategories receive the categories.
            return arrayListOf(
                emojiCategory,
                cuteSelfiesCategory,
                loveIsInTheAir1,
                grimeCategory,
                angelicCategory,
                watercolor1Category
            )
        }
    }
}
