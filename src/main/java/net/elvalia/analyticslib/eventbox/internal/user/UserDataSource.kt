package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import com.google.gson.GsonBuilder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * [UserDataSource] is responsible for managing user-related data such as User ID,
 * Is User ID Migrated, and User Properties in a persistent storage.
 * It uses [DataStore] to store these data points.
 *
 * @param context The application context, required for accessing DataStore.
 * @param scope Coroutine scope in which the initial user ID setup runs.
 */
internal class UserDataSource(
    context: Context,
    scope: CoroutineScope
) {

    // Instance of DataStore that is used for reading and storing data.
    private val dataStore = context.dataStore

    /**
     * Setup runs asynchronously, so the constructor returns before a user ID is stored; readers of
     * getUserID wait for it through its empty-value filter.
     */
    init {
        scope.launch {
            setupInitialUserID()
        }
    }

    /**
     * Sets up the initial user ID.
     * It handles user ID migration and assignment of a new user ID if needed.
     */
    private suspend fun setupInitialUserID() {
        val legacyUserID: String? = null
        val currentUserIdKey = dataStore.data.map { preferences -> preferences[userIdKey] }.first()

        if (legacyUserID.isNullOrEmpty().not()) {
            //User ID Migration
            if (isUserIDMigrated().not() && currentUserIdKey.isNullOrEmpty()) {
                // The legacy ID is only copied when nothing is stored yet, and the migrated flag
                // keeps this from running again.
                dataStore.edit { preferences ->
                    preferences[userIdKey] = legacyUserID!!
                }
                dataStore.edit { preferences ->
                    preferences[isUserIdMigratedKey] = true
                }
            }
        }

        // Initial User ID Setup
        val newUserIdKey = dataStore.data.map { preferences -> preferences[userIdKey] }.first()
        // A new ID is only generated when none is stored, so an existing ID survives across
        // launches.
        if (newUserIdKey.isNullOrEmpty()) {
            dataStore.edit { preferences ->
                // Store a newly generated user ID without dashes.
                val randomFlagUserId = UUID.randomUUID().toString().replace("-", "")
                preferences[userIdKey] = randomFlagUserId
            }
        }
    }

    /**
     * Fetches the user ID from DataStore.
     * Flow Containing the non-empty user ID.
     */
    fun getUserID(): Flow<String> {
        // Missing or empty IDs are dropped, so collectors get nothing until an ID has been
        // written.
        return dataStore.data
            .map { preferences -> preferences[userIdKey] ?: "" }
            .filter { it.isNotEmpty() }
    }

    /**
     * Checks whether the user ID has been migrated.
     * Returns a boolean indicating migration status.
     */
    suspend fun isUserIDMigrated(): Boolean {
        // A missing flag counts as not migrated.
        return dataStore.data.map { preferences ->
            preferences[isUserIdMigratedKey]
        }.firstOrNull() ?: false
    }

    /**
     * Sets the user properties in DataStore.
     * userProperties Map of user properties to be merged into the stored ones.
     */
    suspend fun setUserProperties(userProperties: Map<String, Any?>) {
        val userPropertiesJsonData = dataStore.data.map { preferences ->
            preferences[userPropertiesKey]
        }.firstOrNull()

        //To use serializeNulls we have to do this
        var currentUserPropertyData: UserPropertyData = if (userPropertiesJsonData.isNullOrEmpty()) {
            // Missing or empty stored JSON counts as having no properties.
            UserPropertyData(null)
        } else {
            val gson = GsonBuilder().serializeNulls().create()
            gson.fromJson(userPropertiesJsonData, UserPropertyData::class.java)
        }

        // Incoming keys overwrite stored ones with the same name, and other stored keys are kept.
        // With serializeNulls, null values are still written to the JSON.
        val updatedUserProperties =
            currentUserPropertyData.properties?.toMutableMap() ?: mutableMapOf()

        dataStore.edit { preferences ->
            updatedUserProperties.putAll(userProperties)
            val gson = GsonBuilder().serializeNulls().create()
            val json = gson.toJson(UserPropertyData(updatedUserProperties))
            preferences[userPropertiesKey] = json
        }
    }

    /**
     * Retrieves the user properties from DataStore.
     * Flow Containing user properties.
     */
    fun getUserProperties(): Flow<UserPropertyData> {
        // The JSON is parsed again each time the preferences change.
        return dataStore.data.map { preferences ->
            val userPropertyJsonData = preferences[userPropertiesKey]
            if (userPropertyJsonData.isNullOrEmpty()) {
                UserPropertyData(null)
            } else {
                val gson = GsonBuilder().serializeNulls().create()
                gson.fromJson(userPropertyJsonData, UserPropertyData::class.java)
            }
        }
    }
}
