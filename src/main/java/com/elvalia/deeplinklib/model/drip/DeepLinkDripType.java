/*
 * Drip modes a deep link can pick, each carrying a lowercase key equal to its name.
 */
package com.elvalia.deeplinklib.model.drip;

public enum DeepLinkDripType {
    OVERLAY("overlay"),
    BACKGROUND("background"),
    COLOR("color"),
    STICKER("sticker");

    private final String dripTypeName;

    DeepLinkDripType(String dripTypeName) {
        this.dripTypeName = dripTypeName;
    }
}
