/*
 * Holds one sticker cell's divider, its drawee thumbnail and that thumbnail's container frame. It
 * also holds the FirstStickerItemViewState the cell shows, set through an abstract setter, with no
 * observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.FirstStickerItemViewState;

public abstract class StickerPackItemBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final View divider;

    /**
     * Null until setMItemViewModel or a direct write assigns it.
     */
    public FirstStickerItemViewState mItemViewModel;

    public final SimpleDraweeView thumbnail;

    public final FrameLayout thumbnailContainer;

    /**
     * Argument order: divider, thumbnail, thumbnail container.
     */
    public StickerPackItemBinding(Object obj, View view, View view2, SimpleDraweeView simpleDraweeView, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.divider = view2;
        this.thumbnail = simpleDraweeView;
        this.thumbnailContainer = frameLayout;
    }

    public abstract void setMItemViewModel(FirstStickerItemViewState firstStickerItemViewState);
}
