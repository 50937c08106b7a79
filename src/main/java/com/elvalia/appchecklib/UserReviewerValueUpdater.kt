/*
 * Mirrors each emitted reviewer flag into the global isUserReviewer value while update collects.
 */
package com.elvalia.appchecklib

import common.AppGlobals
import com.elvalia.appchecklib.repository.AppCheckRepository

internal class UserReviewerValueUpdater(
    private val appCheckImpl: AppCheckImpl
) {

    suspend fun update() {
        val repository: AppCheckRepository = appCheckImpl.repository

        repository.getAppCheckData().collect { appCheck ->
            val isUserReviewer = appCheck.isUserReviewer == true
            // A null flag is stored as false.
            AppGlobals.isUserReviewer.value = isUserReviewer
        }
    }
}
