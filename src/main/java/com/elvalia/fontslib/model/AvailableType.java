package com.elvalia.fontslib.model;

import c9.b_2;

import kotlin.enums.a_2;

/**
 * Renaming a constant leaves its annotated string tag unchanged.
 */
public enum AvailableType {

    @b_2("free")
    FREE,

    @b_2("rewarded")
    REWARDED,

    @b_2("pro")
    PRO;

    public static fc.a_2<AvailableType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), after the constants exist.
     */
    private static final fc.a_2 ENTRIES = a_2.a(values());

}
