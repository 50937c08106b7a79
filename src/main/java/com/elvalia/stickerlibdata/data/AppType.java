package com.elvalia.stickerlibdata.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Each constant's typeName is identical to its constant name.
 */
public enum AppType {
    VIDEO("VIDEO"),
    PHOTO("PHOTO");

    /**
     * Returns a static list of all entries of this enum class, in the order they're declared.
     */
    public static EnumEntries<AppType> getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the class initialises, so getEntries returns the same list on
     * every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    /**
     * Returns the type name of the app type.
     */
    public final String getTypeName() {
        return this.typeName;
    }

    AppType(String typeName) {
        this.typeName = typeName;
    }
}
