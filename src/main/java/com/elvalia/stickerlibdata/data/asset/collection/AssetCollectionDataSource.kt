package com.elvalia.stickerlibdata.data.asset.collection

import app.drawables.DrawableIds
import app.result.Resource
import com.elvalia.android_core.data.Status
import com.elvalia.stickerlibdata.data.StickerCollection
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import io.reactivex.Observable
import res.R

/**
 * The bundled collections: each is the run of DrawableIds named `<prefix><n>`, in number order.
 * An id that is not bundled gives the empty collection (id -1).
 */
class AssetCollectionDataSource {

    fun getStickerCollection(collectionId: Int): Observable<Resource<StickerCollection>> {
        val collection = COLLECTIONS[collectionId]?.let { (prefix, nameRes) ->
            AssetStickerCollection(collectionId, stickersOf(prefix), collectionNameRes = nameRes)
        } ?: AssetStickerCollection.empty()
        return Observable.just(Resource(Status.SUCCESS, collection, null))
    }

    private fun stickersOf(prefix: String): ArrayList<AssetSticker> =
        DrawableIds::class.java.fields
            .filter { it.name.startsWith(prefix) && it.name.substring(prefix.length).all(Char::isDigit) }
            .sortedBy { it.name.substring(prefix.length).toInt() }
            .mapTo(ArrayList()) { AssetSticker(it.name, it.getInt(null)) }

    companion object {
        const val COLLECTION_ID_EMOJI_FACE = 100001
        const val COLLECTION_ID_EMOJI_ANIMALS_NATURE = 100002
        const val COLLECTION_ID_EMOJI_FOOD_DRINK = 100003
        const val COLLECTION_ID_EMOJI_ACTIVITY = 100004
        const val COLLECTION_ID_EMOJI_TRAVEL_PLACES = 100005
        const val COLLECTION_ID_EMOJI_OBJECTS = 100006
        const val COLLECTION_ID_EMOJI_SYMBOLS = 100007
        const val COLLECTION_ID_EMOJI_FLAG = 100008
        const val COLLECTION_ID_CUTE_SELFIES = 100009
        const val COLLECTION_ID_LOVE_IS_IN_THE_AIR_1 = 100010
        const val COLLECTION_ID_GRIME_ART = 100011
        const val COLLECTION_ID_ANGELIC = 100012
        const val COLLECTION_ID_WATERCOLOR_1 = 100013

        private val COLLECTIONS = mapOf(
            COLLECTION_ID_EMOJI_FACE to ("emojis_face_sticker_" to R.string.keyboard_collection_emoji_face),
            COLLECTION_ID_EMOJI_ANIMALS_NATURE to ("emojis_animals_nature_sticker_" to R.string.keyboard_collection_emoji_animals_nature),
            COLLECTION_ID_EMOJI_FOOD_DRINK to ("emojis_food_drink_sticker_" to R.string.keyboard_collection_emoji_food_drink),
            COLLECTION_ID_EMOJI_ACTIVITY to ("emojis_activity_sticker_" to R.string.keyboard_collection_emoji_activity),
            COLLECTION_ID_EMOJI_TRAVEL_PLACES to ("emojis_travel_places_sticker_" to R.string.keyboard_collection_emoji_travel_places),
            COLLECTION_ID_EMOJI_OBJECTS to ("emojis_objects_sticker_" to R.string.keyboard_collection_emoji_objects),
            COLLECTION_ID_EMOJI_SYMBOLS to ("emojis_symbols_sticker_" to R.string.keyboard_collection_emoji_symbols),
            COLLECTION_ID_EMOJI_FLAG to ("emojis_flags_sticker_" to R.string.keyboard_collection_emoji_flags),
            COLLECTION_ID_CUTE_SELFIES to ("cute_selfies_sticker_" to -1),
            COLLECTION_ID_LOVE_IS_IN_THE_AIR_1 to ("love_air1_" to -1),
            COLLECTION_ID_GRIME_ART to ("grime_art_sticker_" to -1),
            COLLECTION_ID_ANGELIC to ("angelic_sticker_" to -1),
            COLLECTION_ID_WATERCOLOR_1 to ("watercolor1_sticker_" to -1)
        )
    }
}
