/*
 * Contract for hashing the file described by a FileBoxRequest and emitting DownloadRecordState
 * values as a Flowable.
 */
package com.elvalia.filebox.core;

import java.io.FileNotFoundException;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Flowable;

public interface FileHasher {

    /**
     * As an interface field, it is static and final, computed once as 0.
     */
    int initialValue = beginInitialValue();

    static int beginInitialValue() {
        return 0;
    }

    Flowable<DownloadRecordState> computeHash(final FileBoxRequest fileBoxRequest) throws FileNotFoundException, NoSuchAlgorithmException;
}
