/*
 * Abstract binding for a collection item layout that holds one image view, with a
 * StickerCollectionItemViewState variable applied through the abstract setKeyboardCollection.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState;

public abstract class KeyboardCollectionBinding extends ViewDataBinding {

    public StickerCollectionItemViewState keyboardCollection;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public KeyboardCollectionBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageView) {
        // The trailing 0 tells ViewDataBinding that no observable fields are tracked locally.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    public abstract void setKeyboardCollection(StickerCollectionItemViewState keyboardCollection);

}
