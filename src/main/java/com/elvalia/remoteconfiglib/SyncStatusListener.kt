/*
 * Sets the manager's sync status from an activation task: a successful task becomes COMPLETED and
 * any other outcome FAILED, without reading the task's Boolean result.
 */
package com.elvalia.remoteconfiglib

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SyncStatusListener(private val manager: RemoteConfigManagerImpl) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val isSuccess = task.isSuccessful
        manager.syncStatus.value = if (isSuccess) SyncStatus.COMPLETED else SyncStatus.FAILED
    }
}
