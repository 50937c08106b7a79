/*
 * Image formats, each holding its dotted file suffix; getExtensionName returns it, for example
 * ".jpg".
 */
package com.elvalia.android_core.bitmapsaver;

public enum ImageFileExtension {
    PNG(".png"),
    JPG(".jpg");

    private final String extensionName;

    ImageFileExtension(String extensionName) {
        this.extensionName = extensionName;
    }

    public final String getExtensionName() {
        return extensionName;
    }
}
