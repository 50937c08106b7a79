/*
 * Holds one row of the main pack list: a tray icon, a drawee thumbnail, and the pack name and
 * count texts. It also holds the StickerPackItemViewState the row shows, readable through a getter
 * and set through an abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackItemViewState;

public abstract class StickerPackListItemBinding extends ViewDataBinding {

    public static final int BINDING_FLAG = 0;

    public StickerPackItemViewState mPackViewModel;

    public final SimpleDraweeView packThumbnail;

    public final TextView packCountText;

    public final TextView packNameText;

    public final ImageView trayIcon;

    /**
     * Argument order: tray icon, thumbnail, name text, count text.
     */
    public StickerPackListItemBinding(Object obj, View view, ImageView imageView, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.trayIcon = imageView;
        this.packThumbnail = simpleDraweeView;
        this.packNameText = textView;
        this.packCountText = textView2;
    }

    /**
     * Returns null until the setter or a direct field write has run.
     */
    public StickerPackItemViewState getPackViewModel() {
        return mPackViewModel;
    }

    public abstract void setPackViewModel(StickerPackItemViewState stickerPackItemViewState);
}
