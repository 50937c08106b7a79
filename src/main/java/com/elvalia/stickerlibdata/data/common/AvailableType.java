package com.elvalia.stickerlibdata.data.common;

import enumlist.EnumValueList;

import json.JsonKey;

import kotlin.enums.a_2;

/**
 * Each constant is annotated with a lowercase key, while the constant names are uppercase.
 */
public enum AvailableType {
    @JsonKey("free")
    FREE,
    @JsonKey("rewarded")
    REWARDED,
    @JsonKey("pro")
    PRO;

    /**
     * Returns a static list of all entries of this enum class, in the order they're declared.
     */
    public static EnumValueList<AvailableType> getEntries() {
        return entries;
    }

    /**
     * Built once from values(), in declaration order: FREE, REWARDED, PRO.
     */
    private static final EnumValueList entries = a_2.a(values());
}
