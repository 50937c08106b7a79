/*
 * Two storage places for a directory: external or cache.
 */
package com.elvalia.filebox.core;

public enum DirectoryType {
    EXTERNAL,
    CACHE,
}
