/*
 * Converts the market entity's list fields to and from JSON text with Gson so Room can store them.
 * Metadata lists round-trip as plain JSON arrays. String lists are stored as an empty string when
 * they have no items.
 */
package com.elvalia.stickerlibdata.data.db.market

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

internal class MarketTypeConverter {

    @TypeConverter
    fun collectionMetadataListToJson(collectionMetadataList: MutableList<CollectionMetadata>): String {
        return Gson().toJson(collectionMetadataList)
    }

    @TypeConverter
    fun jsonToCollectionMetadataList(json: String): MutableList<CollectionMetadata> {
        val turnsType = object : TypeToken<MutableList<CollectionMetadata>>() {}.type
        return Gson().fromJson(json, turnsType)
    }

    @TypeConverter
    fun jsonToStringList(json: String): MutableList<String> {
        // An empty column gives a new empty list without calling Gson, so a value written as "" by
        // stringListToJson reads back as an empty list.
        return if (json.isEmpty()) {
            ArrayList()
        } else {
            val turnsType = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson<MutableList<String>>(json, turnsType)!!
        }
    }

    @TypeConverter
    fun stringListToJson(stringList: MutableList<String>): String {
        // An empty list is stored as "" rather than "[]", and jsonToStringList turns that "" back
        // into an empty list.
        return if (stringList.isEmpty()) {
            ""
        } else {
            Gson().toJson(stringList)
        }
    }
}
