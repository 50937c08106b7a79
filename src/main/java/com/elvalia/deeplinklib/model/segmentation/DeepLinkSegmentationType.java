/*
 * Segmentation modes a deep link can pick, each carrying a lowercase key that matches its name.
 */
package com.elvalia.deeplinklib.model.segmentation;

public enum DeepLinkSegmentationType {
    SPIRAL("spiral"),
    BACKGROUND("background"),
    MOTION("motion");

    private final String segmentationTypeName;

    DeepLinkSegmentationType(String segmentationTypeName) {
        this.segmentationTypeName = segmentationTypeName;
    }
}
