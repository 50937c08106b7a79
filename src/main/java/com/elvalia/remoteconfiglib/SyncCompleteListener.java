/*
 * Task completion callback that sets the owner's syncStatus to COMPLETED when the task succeeded
 * and to FAILED otherwise.
 */
package com.elvalia.remoteconfiglib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SyncCompleteListener implements OnCompleteListener<Boolean> {

    public final RemoteConfigManagerImpl owner;

    public SyncCompleteListener(RemoteConfigManagerImpl manager) {
        this.owner = manager;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // Only isSuccessful is checked, so a successful task with a false result still counts as
        // COMPLETED.
        owner.syncStatus.setValue(task.isSuccessful() ? SyncStatus.COMPLETED : SyncStatus.FAILED);
    }
}
