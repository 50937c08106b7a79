/*
 * Merges asset categories with locally stored category entities into one list sorted by
 * categoryIndex. An asset item whose id matches a local entity gets that entity's collections
 * appended and takes its index. Local entities that match no asset item are added as they are.
 * Asset objects are changed in place, so the combiner remembers their original collection counts
 * in order to undo earlier appends when it combines the same objects again.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import io.reactivex.functions.BiFunction
import java.util.IdentityHashMap
import kotlin.collections.sortedWith

class StickerCategoryCombiner : BiFunction<Any?, Any?, Any?> {

    // Collection count each asset item had before any local collections were appended to it.
    private val assetCollectionCounts = IdentityHashMap<AssetStickerCategory, Int>()

    override fun apply(
        assetStickerCategoryList: Any,
        localStickerCategoryList: Any
    ): List<StickerCategory> {
        val combinedList = ArrayList<StickerCategory>()
        val mergedIds = ArrayList<String>()

        for (assetItem in assetStickerCategoryList as List<AssetStickerCategory>) {
            // The map is keyed by object identity. The first time an asset object is seen, its
            // size is recorded; on later calls the list is cut back to that size, so 3 collections
            // grown to 5 return to 3.
            val originalCount = assetCollectionCounts.getOrPut(assetItem) { assetItem.collectionMetadataList.size }
            assetItem.collectionMetadataList.subList(originalCount, assetItem.collectionMetadataList.size).clear()
        }

        for (localItem in localStickerCategoryList as List<StickerCategoryEntity>) {
            for (assetItem in assetStickerCategoryList as List<AssetStickerCategory>) {
                if (assetItem.categoryId == localItem.categoryId) {
                    mergedIds.add(localItem.categoryId)
                    assetItem.collectionMetadataList.addAll(localItem.collectionMetadataList)
                    assetItem.categoryIndex = localItem.categoryIndex
                }
            }
        }

        combinedList.addAll(assetStickerCategoryList as List<AssetStickerCategory>)
        // Local entities already merged into an asset item are left out, so a matched category
        // appears only once.
        val cacheList = localStickerCategoryList.filter { it.categoryId !in mergedIds }
        combinedList.addAll(cacheList)

        return combinedList.sortedWith(FunctionComparator(CategoryIndexComparison))
    }
}
