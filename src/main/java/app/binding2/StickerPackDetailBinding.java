/*
 * Gives the pack detail screen typed access to its back, share and more buttons, two text views,
 * the sticker list and the root layout. It also carries two variables, the hosting
 * StickerPackDetailActivity and a StickerPackDetailViewState. The concrete subclass's setters
 * store these and schedule a rebind; only the view state has a getter.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailViewState;

public abstract class StickerPackDetailBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final LinearLayout rootLayout;

    public StickerPackDetailActivity mActivity;

    public StickerPackDetailViewState mViewState;

    public final AppCompatImageView moreButton;

    /**
     * The concrete subclass hides this view when the view state has no pack and attaches the
     * whitelist click to it; it is not the pack-name label.
     */
    public final TextView nameText;

    /**
     * Fed from the tvStickerPackName slot.
     */
    public final TextView packNameText;

    public final AppCompatImageView shareButton;

    public final RecyclerView stickersList;

    /**
     * Arguments: name text, back, more, share, root, list, pack-name text. The concrete subclass's
     * slot order differs, so match arguments by position.
     */
    public StickerPackDetailBinding(Object obj, View view, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2) {
        super(obj, view, 0);
        this.nameText = textView;
        this.backButton = appCompatImageView;
        this.moreButton = appCompatImageView2;
        this.shareButton = appCompatImageView3;
        this.rootLayout = linearLayout;
        this.stickersList = recyclerView;
        this.packNameText = textView2;
    }

    /**
     * Returns null until setMViewState or a direct write has run.
     */
    public StickerPackDetailViewState getViewState() {
        return this.mViewState;
    }

    public abstract void setMActivity(StickerPackDetailActivity stickerPackDetailActivity);

    public abstract void setMViewState(StickerPackDetailViewState stickerPackDetailViewState);
}
