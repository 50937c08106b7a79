/*
 * Abstract binding for a row of sticker actions. It exposes three image views and their containing
 * LinearLayout as final fields assigned in the constructor. A CollectionNotDownloadedItem is bound
 * through the abstract setActionItem, which concrete subclasses implement, and the public
 * actionItem field has the same type. The constructor passes 0 as the count of locally observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.drawables.CollectionNotDownloadedItem;

public abstract class StickerActionsBinding extends ViewDataBinding {

    public CollectionNotDownloadedItem actionItem;

    public final androidx.appcompat.widget.AppCompatImageView imageViewFirst;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSecond;

    public final androidx.appcompat.widget.AppCompatImageView imageViewThird;

    public final LinearLayout actionLayout;

    public StickerActionsBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageViewFirst,
        androidx.appcompat.widget.AppCompatImageView imageViewSecond,
        androidx.appcompat.widget.AppCompatImageView imageViewThird, LinearLayout actionLayout) {
        super(_bindingComponent, _root, 0);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.actionLayout = actionLayout;
    }

    public abstract void setActionItem(CollectionNotDownloadedItem actionItem);

}
