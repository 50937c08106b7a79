/*
 * Keeps sync timestamps and "seen" flags for sticker collections in one private SharedPreferences
 * file. The service and market times use fixed keys. Per-collection values use a prefix plus the
 * collection id, so id 7 maps to "KEY_COLLECTION_7" and "KEY_SEEN_COLLECTION_7". When a key is
 * absent, reads return 0 for times and false for flags, so callers cannot tell "never set" from a
 * stored zero. Writes go through apply(), which updates the in-memory map at once and saves to
 * disk in the background.
 */
package com.elvalia.stickerlibdata.data.preferences

import android.content.Context
import android.content.SharedPreferences

class StickerKeyboardPreferences(context: Context) {

    /**
     * The file name joins the name constant and the package string. Using the application context
     * avoids holding on to a shorter-lived context such as an Activity.
     */
    private val sharedPref = context.applicationContext.getSharedPreferences(PREFERENCES_NAME + "com.elvalia.stickerlibdata", Context.MODE_PRIVATE)
    private val appContext = context.applicationContext

    companion object {

        private const val PREFERENCES_NAME = "StickerKetboardPreferences"
        private val KEY_SERVICE_UPDATE_TIME = "KEY_SERVICE_UPDATE_TIME"
        private val KEY_MARKET_SERVICE_UPDATE_TIME = "KEY_MARKET_SERVICE_UPDATE_TIME"

        private val KEY_COLLECTION_UPDATE_TIME_PREFIX = "KEY_COLLECTION_"
        private val KEY_COLLECTION_SEEN_PREFIX = "KEY_SEEN_COLLECTION_"

    }

    /**
     * Removing the key makes getServiceUpdateTime return 0 again, the same as a fresh install.
     */
    fun clearServiceUpdateTime() {
        val editor = sharedPref.edit()
        editor.remove(KEY_SERVICE_UPDATE_TIME)
        editor.apply()
    }

    fun getServiceUpdateTime(): Long = sharedPref.getLong(KEY_SERVICE_UPDATE_TIME, 0)

    fun setServiceUpdateTime(updateTime: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_SERVICE_UPDATE_TIME, updateTime)
        editor.apply()
    }

    fun setMarketServiceUpdateTime(updateTime: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_MARKET_SERVICE_UPDATE_TIME, updateTime)
        editor.apply()
    }

    fun getMarketServiceUpdateTime(): Long = sharedPref.getLong(KEY_MARKET_SERVICE_UPDATE_TIME, 0)

    fun setCollectionUpdateTime(collectionId: Int, updateTime: Long) {
        val editor = sharedPref.edit()
        editor.putLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, updateTime)
        editor.apply()
    }

    fun getCollectionUpdateTime(collectionId: Int): Long = sharedPref.getLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, 0)

    /**
     * Only the timestamp is removed; the seen flag for the same id stays set.
     */
    fun clearCollectionUpdateTime(collectionId: Int) {
        val editor = sharedPref.edit()
        editor.remove(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId)
        editor.apply()
    }

    /**
     * Stays false until setNewCollectionSeen is called for this id. Among these methods, only
     * clearAllData resets it.
     */
    fun isNewCollectionSeen(collectionId: Int): Boolean = sharedPref.getBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, false)

    fun setNewCollectionSeen(collectionId: Int) {
        val editor = sharedPref.edit()
        editor.putBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, true)
        editor.apply()
    }

    /**
     * Wipes every key in this file: both global times and all per-collection times and seen flags.
     */
    fun clearAllData() {
        val editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

}
