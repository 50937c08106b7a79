/*
 * Declares the session preferences store and the keys that the session data source reads and
 * writes.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private const val SESSION_PREFERENCES = "session_preferences"

/**
 * Every Context that reads this property gets the one store that the delegate holds.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
  name = SESSION_PREFERENCES
)

/**
 * An absent value is read as zero sessions.
 */
internal val sessionCountKey = longPreferencesKey("sessionCount")

/**
 * Flag to migrate sessionCount value to original state
 * */
internal val isSessionCountMigratedKey = booleanPreferencesKey("isSessionCountMigrated")
