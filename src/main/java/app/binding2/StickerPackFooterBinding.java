/*
 * Holds the footer cell's views: a header divider, a banner frame, a drawee icon, a separator and
 * the root ConstraintLayout. It also holds the StickerItemViewState it shows, set through an
 * abstract setter, and it observes no fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerItemViewState;

public abstract class StickerPackFooterBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final FrameLayout bannerFrame;

    public final View headerDivider;

    public final SimpleDraweeView iconView;

    /**
     * Null until setMFooterViewModel or a direct write assigns it.
     */
    public StickerItemViewState mFooterViewModel;

    public final ConstraintLayout rootLayout;

    public final View separatorView;

    /**
     * Argument order: header divider, banner frame, icon, separator, root; the root comes last
     * even though it is the outermost view.
     */
    public StickerPackFooterBinding(Object obj, View view, View view2, FrameLayout frameLayout, SimpleDraweeView simpleDraweeView, View view3, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.headerDivider = view2;
        this.bannerFrame = frameLayout;
        this.iconView = simpleDraweeView;
        this.separatorView = view3;
        this.rootLayout = constraintLayout;
    }

    public abstract void setMFooterViewModel(StickerItemViewState stickerItemViewState);
}
