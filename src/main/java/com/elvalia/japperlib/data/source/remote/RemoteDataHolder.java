/*
 * Holds a remote client and a FileBoxStore built from the given hasher, both exposed as public
 * final fields.
 */
package com.elvalia.japperlib.data.source.remote;

import com.google.android.gms.internal.ads.oe;

import com.elvalia.filebox.core.FileHasher;

import filestore.FileBoxStore;

public final class RemoteDataHolder {

  public final oe remoteClient;

  public final FileBoxStore fileBoxStore;

  public RemoteDataHolder(oe remoteClient, FileHasher fileHasher) {
    this.remoteClient = remoteClient;
    this.fileBoxStore = new FileBoxStore(fileHasher);
  }
}
