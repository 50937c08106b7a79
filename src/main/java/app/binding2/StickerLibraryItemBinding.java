/*
 * Holds the icon ImageView of one sticker library cell and the StickerLibItemViewState it shows,
 * with an abstract setter for that state and no observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary.StickerLibItemViewState;

public abstract class StickerLibraryItemBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public final ImageView iconView;

    /**
     * Null until the setter or a direct write assigns it.
     */
    public StickerLibItemViewState mLibraryItem;

    public StickerLibraryItemBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.iconView = imageView;
    }

    public abstract void setMLibraryItem(StickerLibItemViewState stickerLibItemViewState);
}
