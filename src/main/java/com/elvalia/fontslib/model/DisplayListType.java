/*
 * Two list kinds read by Gson from the JSON strings main and market; getEntries returns both in
 * declaration order.
 */
package com.elvalia.fontslib.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayListType {

    @SerializedName("main")
    MAIN,

    @SerializedName("market")
    MARKET;

    public static EnumEntries<DisplayListType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<DisplayListType> ENTRIES = EnumEntriesKt.enumEntries(values());

}
