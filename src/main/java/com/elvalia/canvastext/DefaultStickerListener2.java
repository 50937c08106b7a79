/*
 * Same behaviour as DefaultStickerListener: selecting a sticker brings its view to the front, and
 * change events are dropped.
 */
package com.elvalia.canvastext;

import com.elvalia.sticker.StickerData;

public final class DefaultStickerListener2 implements CanvasTextView.StickerListener {

    @Override
    public final void onStickerSelected(DecorateView view) {
        view.bringToFront();
    }

    @Override
    public final void onStickerChanged(StickerData data) {

    }
}
