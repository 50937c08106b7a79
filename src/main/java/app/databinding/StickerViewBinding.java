/*
 * Abstract binding for a sticker tab entry that exposes an image view and a view stored in its own
 * rootView field. A StickerKeyboardCategoryTabItem variable is set through the abstract
 * setStickerEntry, with a public stickerEntry field of the same type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import zensaza.StickerKeyboardCategoryTabItem;

public abstract class StickerViewBinding extends ViewDataBinding {

    public StickerKeyboardCategoryTabItem stickerEntry;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final View rootView;

    public StickerViewBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageView,
        View rootView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.rootView = rootView;
    }

    public abstract void setStickerEntry(StickerKeyboardCategoryTabItem stickerEntry);

}
