/*
 * Exposes the sticker library screen's back button and sticker list, plus a library adapter
 * variable. The abstract setter for that adapter is implemented by a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary.StickerLibAdapter;

public abstract class StickerLibraryBinding extends ViewDataBinding {

    public final ImageButton backButton;

    /**
     * This field is public, but assigning it directly skips setMLibraryAdapter, so no rebind is
     * scheduled.
     */
    public StickerLibAdapter mLibraryAdapter;

    public final RecyclerView stickerList;

    /**
     * Argument order: back button, then list.
     */
    public StickerLibraryBinding(Object obj, View view, ImageButton imageButton, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.backButton = imageButton;
        this.stickerList = recyclerView;
    }

    public abstract void setMLibraryAdapter(StickerLibAdapter stickerLibAdapter);
}
