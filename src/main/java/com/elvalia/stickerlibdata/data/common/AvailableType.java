package com.elvalia.stickerlibdata.data.common;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

/**
 * Each constant is annotated with a lowercase key, while the constant names are uppercase.
 */
public enum AvailableType {
    @SerializedName("free")
    FREE,
    @SerializedName("rewarded")
    REWARDED,
    @SerializedName("pro")
    PRO;

    /**
     * Returns a static list of all entries of this enum class, in the order they're declared.
     */
    public static EnumEntries<AvailableType> getEntries() {
        return entries;
    }

    /**
     * Built once from values(), in declaration order: FREE, REWARDED, PRO.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
