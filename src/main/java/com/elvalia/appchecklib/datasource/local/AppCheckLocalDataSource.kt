package com.elvalia.appchecklib.datasource.local

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.Flow

/**
 * Backed by the file "app_check_data.json". DataStore does not allow a second active instance
 * on the same file in one process, so the delegate is one per process.
 */
private val Context.appCheckDataStore by dataStore(
    fileName = "app_check_data.json",
    serializer = AppCheckLocalSerializer()
)

class AppCheckLocalDataSource(
    private val context: Context
) {
    /** The stored data; all-null defaults before the first save. */
    val appCheckData: Flow<AppCheckLocalData>
        get() = context.appCheckDataStore.data

    /**
     * Replaces the stored data with all-null defaults.
     */
    suspend fun resetAppCheckData() {
        context.appCheckDataStore.updateData {
            AppCheckLocalData()
        }
    }

    /**
     * Returns the value as it was persisted.
     */
    suspend fun saveAppCheckData(appCheckLocalData: AppCheckLocalData): AppCheckLocalData {
        return context.appCheckDataStore.updateData {
            appCheckLocalData
        }
    }
}
