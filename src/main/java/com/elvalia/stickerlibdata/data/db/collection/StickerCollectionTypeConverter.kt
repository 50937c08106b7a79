/*
 * Converts the entity's list columns to and from JSON strings with Gson so Room can store them as
 * text. It has one pair of methods for each of `List<String>`, `List<LocalSticker>` and
 * `List<LocaleName>`, and each pair is meant to round-trip. Every call builds a new `Gson`
 * instance.
 */
package com.elvalia.stickerlibdata.data.db.collection

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvalia.stickerlibdata.data.remote.model.LocaleName
import java.lang.reflect.Type

class StickerCollectionTypeConverter {

    @TypeConverter
    fun stringListToJson(stringList: List<String>): String {
        return Gson().toJson(stringList)
    }

    @TypeConverter
    fun jsonToStringList(json: String): List<String> {
        // The anonymous `TypeToken` subclass keeps the generic element type that erasure would
        // lose. Without it, Gson cannot tell which element type to build when reading the JSON
        // back.
        val turnsType: Type = object : TypeToken<List<String>>() {

        }.type

        return Gson().fromJson(json, turnsType)
    }

    @TypeConverter
    fun stickerListToJson(stickerList: List<LocalSticker>): String {
        return Gson().toJson(stickerList)
    }

    @TypeConverter
    fun jsonToStickerList(json: String): List<LocalSticker> {
        val turnsType: Type = object : TypeToken<List<LocalSticker>>() {

        }.type

        return Gson().fromJson(json, turnsType)
    }

    @TypeConverter
    fun localNameListToJson(localeNameList: List<LocaleName>): String {
        return Gson().toJson(localeNameList)
    }

    @TypeConverter
    fun jsonToLocaleNameList(json: String): List<LocaleName> {
        val turnsType: Type = object : TypeToken<List<LocaleName>>() {

        }.type

        return Gson().fromJson(json, turnsType)
    }
}
