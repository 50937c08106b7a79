/*
 * Abstract binding for a sticker preview row that exposes an image view and a divider view. A
 * CollectionHeader variable is supplied through the abstract setStickerItem, alongside a public
 * stickerItem field of the same type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.stickers.collection.CollectionHeader;

public abstract class StickerPreviewBinding extends ViewDataBinding {

    public CollectionHeader stickerItem;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final View divider;

    public StickerPreviewBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageView,
        View divider) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.divider = divider;
    }

    public abstract void setStickerItem(CollectionHeader stickerItem);

}
