/*
 * Filter sections a deep link can pick, each carrying a lowercase key equal to its name.
 */
package com.elvalia.deeplinklib.model.filter;

public enum DeepLinkFilterType {
    FILTER("filter"),
    GLITCH("glitch"),
    OVERLAY("overlay"),
    ADJUST("adjust");

    private final String filterTypeName;

    DeepLinkFilterType(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }
}
