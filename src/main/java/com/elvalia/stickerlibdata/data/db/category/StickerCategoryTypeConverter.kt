/*
 * Converts the entity's list columns to and from JSON text for Room using Gson.
 */
package com.elvalia.stickerlibdata.data.db.category

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.remote.model.LocaleName

class StickerCategoryTypeConverter {
    @TypeConverter
    fun collectionMetadataListToJson(collectionMetadataList: List<CollectionMetadata>): String {
        return Gson().toJson(collectionMetadataList)
    }

    @TypeConverter
    fun jsonToCollectionMetadataList(json: String): List<CollectionMetadata> {
        // An anonymous TypeToken subclass keeps the element type at runtime, which Gson needs in
        // order to build CollectionMetadata objects rather than generic maps.
        val turnsType = object : TypeToken<List<CollectionMetadata>>() {}.type
        return Gson().fromJson<List<CollectionMetadata>>(json, turnsType)
    }

    @TypeConverter
    fun localNameListToJson(localeNameList: List<LocaleName>): String {
        return Gson().toJson(localeNameList)
    }

    @TypeConverter
    fun jsonToLocaleNameList(json: String): List<LocaleName> {
        val turnsType = object : TypeToken<List<LocaleName>>() {}.type
        return Gson().fromJson<List<LocaleName>>(json, turnsType)
    }

    @TypeConverter
    fun stringListToJson(stringList: List<String>): String {
        // An empty list is stored as an empty string rather than "[]", and jsonToStringList maps
        // that back to an empty list, so the round trip holds.
        return if (stringList.isEmpty()) {
            ""
        } else {
            Gson().toJson(stringList)
        }
    }

    @TypeConverter
    fun jsonToStringList(json: String): List<String> {
        return if (json.isEmpty()) {
            ArrayList()
        } else {
            // A non-empty value such as ["a","b"] parses back to a two-item list.
            val turnsType = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(json, turnsType)
        }
    }
}
