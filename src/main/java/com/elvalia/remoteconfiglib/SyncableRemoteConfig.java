package com.elvalia.remoteconfiglib;

/**
 * Adds sync status observation on top of the plain reader methods.
 */
public interface SyncableRemoteConfig extends RemoteConfigReader {
  /**
   * Observe remote config sync status.
   */
  public abstract kotlinx.coroutines.flow.StateFlow<SyncStatus> observeSyncStatus();
}
