/*
 * Feature destinations a deep link can name. Each constant carries a lowercase string key, mostly
 * its own name in snake case. LIGHT_FX is the one whose key differs from its name, being just
 * "fx". The list ends with UNDEFINED.
 */
package com.elvalia.deeplinklib.model;

public enum DeepLinkType {
    SEGMENTATION("segmentation"),
    DRIP("drip"),
    PORTRAIT("portrait"),
    COLLAGE("collage"),
    EDIT("edit"),
    FILTER("filter"),
    MIRROR("mirror"),
    SKETCH("sketch"),
    STICKER("sticker"),
    LIGHT_FX("fx"),
    CROP("crop"),
    CONTRAST("contrast"),
    MAGIC("magic"),
    PIP("pip"),
    DOUBLE_EXPOSURE("double_exposure"),
    SCRAP_BOOK("scrap_book"),
    COLLAGE_BLUR("collage_blur"),
    SQUARE("square"),
    TEXT("text"),
    FIT("fit"),
    TRANSFORM("transform"),
    POP_ART("pop_art"),
    POSTER("poster"),
    DUOTONE("duotone"),
    SUBSCRIPTION("subscription"),
    MAKE_UP("make_up"),
    FACE_CAMERA("face_camera"),
    CAMERA("camera"),
    TOONIFY("toonify"),
    BG_BLUR("bg_blur"),
    BG_MIXER("bg_mixer"),
    CROSS_PROMO("cross_promo"),
    COLOR_EFFECT("color_effect"),
    BG_ERASER("bg_eraser"),
    COLOR_SPLASH("color_splash"),
    COLOR_SESSION("color_session"),
    APP_SETTINGS("app_settings"),
    NATIVE_GALLERY("native_gallery"),
    UNDEFINED("");

    /**
     * Set once in the constructor and final afterwards; no two constants here share the same key.
     */
    private final String deepLinkTypeName;

    DeepLinkType(String deepLinkTypeName) {
        this.deepLinkTypeName = deepLinkTypeName;
    }
}
