/*
 * Start and cancel contract, with a holder for one shared SyncControllerImpl.
 */
package com.elvalia.filebox.core.sync;

public interface SyncController {

    void start();

    void cancel();

    final class InstanceHolder {
        public static SyncControllerImpl instance;
    }
}
