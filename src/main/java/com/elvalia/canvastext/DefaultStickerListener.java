/*
 * Sticker callbacks that raise a selected decoration view above its siblings and ignore sticker
 * data changes.
 */
package com.elvalia.canvastext;

import com.elvalia.sticker.StickerData;

public final class DefaultStickerListener implements CanvasTextView.StickerListener {

    @Override
    public final void onStickerSelected(final DecorateView view) {
        view.bringToFront();
    }

    @Override
    public final void onStickerChanged(final StickerData data) {

    }
}
