/*
 * Holds the sticker pack detail screen's five views and its StickerMarketDetailFragmentViewState,
 * which a subclass's setItem stores in mItem and getViewState reads back. Because the getter and
 * setter carry different names, the pair does not form a Kotlin property. The binding declares no
 * observed fields (the 0 given to ViewDataBinding), so onFieldChange and setVariable both return
 * false for everything. Data reaches the views only through setItem.
 */
package app.market.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragmentViewState;

/**
 * Base of the sticker pack detail binding (layout fragment_sticker_market_detail): back icon,
 * preview, the download/use button, the download progress and the pack name.
 */
public abstract class StickerDetailBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageViewBack;
    public final ShapeableImageView imageViewPreview;
    public final LinearLayout layoutDownload;
    public final RelativeLayout layoutProgress;
    public final AppCompatTextView textViewCategory;

    protected StickerMarketDetailFragmentViewState mItem;

    protected StickerDetailBindingBase(DataBindingComponent component, View root, AppCompatImageView imageViewBack,
                                       ShapeableImageView imageViewPreview, LinearLayout layoutDownload,
                                       RelativeLayout layoutProgress, AppCompatTextView textViewCategory) {
        super(component, root, 0);
        this.imageViewBack = imageViewBack;
        this.imageViewPreview = imageViewPreview;
        this.layoutDownload = layoutDownload;
        this.layoutProgress = layoutProgress;
        this.textViewCategory = textViewCategory;
    }

    public StickerMarketDetailFragmentViewState getViewState() {
        // Null until setItem has stored a state.
        return mItem;
    }

    public abstract void setItem(StickerMarketDetailFragmentViewState item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
