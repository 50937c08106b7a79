/*
 * Three access tiers read by Gson from the JSON strings free, rewarded and pro; getEntries returns
 * them in declaration order.
 */
package com.elvalia.fontslib.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailableType {

    @SerializedName("free")
    FREE,

    @SerializedName("rewarded")
    REWARDED,

    @SerializedName("pro")
    PRO;

    public static EnumEntries<AvailableType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<AvailableType> ENTRIES = EnumEntriesKt.enumEntries(values());

}
