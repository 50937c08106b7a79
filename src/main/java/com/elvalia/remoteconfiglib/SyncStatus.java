/*
 * States of a remote config sync, plus Firebase being unsupported.
 */
package com.elvalia.remoteconfiglib;

public enum SyncStatus {
    PROCESSING, COMPLETED, FAILED, FIREBASE_NOT_SUPPORTED
}
