/*
 * Declares a preferences DataStore named "analytics_user" as a Context extension, plus typed keys
 * for a string user ID, a string of user properties and a boolean migration flag.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

// Keys for user-related preferences in DataStore.

internal val Context.dataStore by preferencesDataStore(name = "analytics_user")

internal val userIdKey = stringPreferencesKey("user_id")
internal val userPropertiesKey = stringPreferencesKey("user_properties")
internal val isUserIdMigratedKey = booleanPreferencesKey("is_user_id_migrated")
