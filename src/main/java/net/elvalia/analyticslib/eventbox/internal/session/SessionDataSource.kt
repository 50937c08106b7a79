package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SessionDataSource(
  context: Context,
  scope: CoroutineScope
) {
  private val dataStore = context.dataStore

  /**
   * True once this process's session has been counted.
   */
  val sessionState = MutableStateFlow(false)

  /**
   * The migration runs first, then this process's start is counted as one session.
   */
  init {
    scope.launch {
      migrateSessionCount()
      dataStore.edit { preferences -> preferences[sessionCountKey] = (preferences[sessionCountKey] ?: 0L) + 1 }
      sessionState.value = true
    }
  }

  /**
   * The stored session count, this session included: waits until this session is counted.
   */
  fun getSessionCount(): Flow<Long> = flow {
    sessionState.first { it }
    emitAll(dataStore.data.map { preferences -> preferences[sessionCountKey] ?: 0L })
  }

  /**
   * Corrects a previously stored session count once;
   * the migration flag keeps it from running again.
   * */
  private suspend fun migrateSessionCount() {

    val isMigrated = dataStore.data
      .first()[isSessionCountMigratedKey]

    if(isMigrated == true){
      return
    }

    // With no stored count, it returns without setting the flag, so the check runs again next
    // time.
    val sessionCount = dataStore.data
      .first()[sessionCountKey] ?: return

    // Counts of 0 or 1 stay as they are; a count of 5 becomes 4.
    if(sessionCount > 1) {
      dataStore.edit { preferences -> preferences[sessionCountKey] = sessionCount - 1 }
    }

    dataStore.edit { preferences -> preferences[isSessionCountMigratedKey] = true }
  }
}
