/*
 * Holds what the collection screen renders: a loading resource per collection, the ids listed as
 * new, and the preview size for sticker images. Its static helper builds a collection's section
 * header from either a database entity or an asset collection, choosing a localized title where
 * one exists.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.content.Context

import app.result.Resource

import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity

import app.stickers.collection.CollectionHeader
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

data class StickerCollectionViewState(
    val stickerCollectionsResource: List<Resource<StickerCollection>>,
    val newCollectionIds: List<Int>,
    val imagePreviewSize: ImagePreviewSize
) {
    companion object {
        @JvmStatic
        fun createCollectionHeader(context: Context, collection: StickerCollection): CollectionHeader {
            // Any other StickerCollection type gets an empty, non-premium header.
            return when (collection) {
                is StickerCollectionEntity -> {
                    // Matches on the language of the first configured locale only, for example
                    // "de". The default collectionName is kept when no localeNames entry has that
                    // language, and if several entries match, the last one wins.
                    var currentLanguage = context.resources.configuration.locales[0].language
                    var collectionName = collection.collectionName
                    for (locale in collection.localeNames) {
                        if (locale.lang.equals(currentLanguage)) {
                            collectionName = locale.collectionName
                        }
                    }
                    CollectionHeader(collectionName, collection.isPremium)
                }
                is AssetStickerCollection -> {
                    CollectionHeader(
                        if (collection.collectionNameRes != -1) {
                            context.getString(collection.collectionNameRes)
                        } else {
                            ""
                        },
                        collection.isPremium
                    )
                }
                else -> CollectionHeader("", false)
            }
        }
    }

}
