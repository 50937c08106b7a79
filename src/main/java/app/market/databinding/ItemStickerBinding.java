/*
 * Holds the four views of a sticker pack row plus its StickersMarketItemViewState. Subclasses
 * implement setStickerItem to store the state in stickerItem and update the views, and getItem
 * reads it back. The 0 passed to ViewDataBinding means no observable fields, so onFieldChange
 * always returns false. setVariable refuses every id, which leaves setStickerItem as the only way
 * to bind.
 */
package app.market.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketItemViewState;

/**
 * Base of a sticker pack row (layout item_sticker): the card, its preview, content and action
 * button.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView previewImageView;
    public final ConstraintLayout layoutStickerItem;
    public final LinearLayout actionButton;

    protected StickersMarketItemViewState stickerItem;

    protected ItemStickerBinding(DataBindingComponent component, View root, CardView cardView,
                                 AppCompatImageView previewImageView, ConstraintLayout layoutStickerItem,
                                 LinearLayout actionButton) {
        super(component, root, 0);
        this.cardView = cardView;
        this.previewImageView = previewImageView;
        this.layoutStickerItem = layoutStickerItem;
        this.actionButton = actionButton;
    }

    /**
     * Returns null before setStickerItem is first called. The getter is named getItem while the
     * setter is setStickerItem, so the pair does not form a Kotlin property.
     */
    public StickersMarketItemViewState getItem() {
        return stickerItem;
    }

    public abstract void setStickerItem(StickersMarketItemViewState stickerItem);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
