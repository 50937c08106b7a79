/*
 * Preview sizes, each mapped to a dimension resource id rather than a pixel value. ORIGINAL reuses
 * the same dimension as LARGE.
 */
package net.elvalia.stickerkeyboardlib.util.binding;

import res.R;

public enum ImagePreviewSize {
    SMALL(R.dimen.size_image_small),
    MEDIUM(R.dimen.size_image_medium),
    LARGE(R.dimen.size_image_large),
    ORIGINAL(R.dimen.size_image_large);

    private final int stickerSize;

    ImagePreviewSize(int stickerSize) {
        this.stickerSize = stickerSize;
    }

    public final int getStickerSize() {
        return stickerSize;
    }
}
