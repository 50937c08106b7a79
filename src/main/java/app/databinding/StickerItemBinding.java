/*
 * Abstract binding for a sticker item layout with three image views, start, middle and end, each
 * set once in the constructor. A CollectionDownloadingItem variable enters through the abstract
 * setCollectionItem, which subclasses implement, and the public collectionItem field has the same
 * type. The constructor passes 0 as the count of locally observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.stickers.collection.CollectionDownloadingItem;

public abstract class StickerItemBinding extends ViewDataBinding {

    public CollectionDownloadingItem collectionItem;

    public final androidx.appcompat.widget.AppCompatImageView imageViewStart;

    public final androidx.appcompat.widget.AppCompatImageView imageViewMiddle;

    public final androidx.appcompat.widget.AppCompatImageView imageViewEnd;

    public StickerItemBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageViewStart,
        androidx.appcompat.widget.AppCompatImageView imageViewMiddle,
        androidx.appcompat.widget.AppCompatImageView imageViewEnd) {
        super(_bindingComponent, _root, 0);
        this.imageViewStart = imageViewStart;
        this.imageViewMiddle = imageViewMiddle;
        this.imageViewEnd = imageViewEnd;
    }

    public abstract void setCollectionItem(CollectionDownloadingItem collectionItem);

}
