/*
 * Holds the three views of a font pack row and the row's FontsMarketItemViewState, which
 * subclasses store in mItem through setItem and getItem returns. It declares no observed fields
 * (the 0 passed to ViewDataBinding), so onFieldChange never reacts and setVariable rejects every
 * id. Only the typed setter binds data.
 */
package app.market.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState;

/**
 * Base of a font pack row (layout item_fonts): the card, its content and the download button.
 */
public abstract class FontItemBindingBase extends ViewDataBinding {
    public final CardView cardViewFont;
    public final RelativeLayout layoutFontItem;
    public final LinearLayout layoutDownload;

    protected FontsMarketItemViewState mItem;

    protected FontItemBindingBase(DataBindingComponent component, View root, CardView cardViewFont,
                                  RelativeLayout layoutFontItem, LinearLayout layoutDownload) {
        super(component, root, 0);
        this.cardViewFont = cardViewFont;
        this.layoutFontItem = layoutFontItem;
        this.layoutDownload = layoutDownload;
    }

    public FontsMarketItemViewState getItem() {
        return mItem;
    }

    /**
     * Implementations store the item in mItem; getItem returns null until then.
     */
    public abstract void setItem(FontsMarketItemViewState item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
