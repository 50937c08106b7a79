/*
 * Pairs a numeric directory id with its DirectoryType, both fixed at construction.
 */
package com.elvalia.filebox.core;

public final class DirectoryKey {

    public final long id;
    public final DirectoryType directoryType;

    public DirectoryKey(final long id, final DirectoryType directoryType) {
        this.id = id;
        this.directoryType = directoryType;
    }
}
