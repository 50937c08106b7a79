package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class SessionDataSource(
  context: Context,
  scope: CoroutineScope
) {
  private val dataStore = context.dataStore

  val sessionState = MutableStateFlow(false)

  /**
   * The migration runs in the background, so early reads may still see the uncorrected count.
   */
  init {
    scope.launch {
      migrateSessionCount()
    }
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
