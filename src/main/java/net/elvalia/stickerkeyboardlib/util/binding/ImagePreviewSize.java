package net.elvalia.stickerkeyboardlib.util.binding;

import res.Dimens;

public enum ImagePreviewSize {
    SMALL(Dimens.size_image_small),
    MEDIUM(Dimens.size_image_medium),
    LARGE(Dimens.size_image_large),
    /**
     * ORIGINAL shares the LARGE dimension, so both report the same sticker size.
     */
    ORIGINAL(Dimens.size_image_large);

    private final int stickerSize;

    ImagePreviewSize(int stickerSize) {
        this.stickerSize = stickerSize;
    }

    public final int getStickerSize() {
        return stickerSize;
    }
}
