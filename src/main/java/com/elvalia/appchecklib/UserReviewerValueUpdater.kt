package com.elvalia.appchecklib

import androidx.lifecycle.l0_2
import com.google.android.gms.internal.measurement.w4_2
import com.elvalia.appchecklib.repository.AppCheckRepository
import holder.FlowHolder
import kotlinx.coroutines.flow.MutableStateFlow

internal class UserReviewerValueUpdater(
    private val appCheckImpl: AppCheckImpl
) {

    /**
     * Copies the stored reviewer flag into a shared state flow; a null flag is published as false.
     */
    suspend fun update() {
        val repository: AppCheckRepository = appCheckImpl.repository

        w4_2.g(repository.getAppCheckData()) { appCheck ->
            val isUserReviewer = appCheck.isUserReviewer == true
            // Lazily creates the shared holder of the reviewer flag
            if (l0_2.d == null) {
                l0_2.d = FlowHolder(9)
            }
            (l0_2.d!!.flow as MutableStateFlow<Boolean>).value = isUserReviewer
        }
    }
}
