/*
 * Holds the font pack detail screen's three views and its FontMarketDetailFragmentViewState, which
 * a subclass stores in fontItem through setFontItem. It observes no fields (the 0 passed to
 * ViewDataBinding), so onFieldChange ignores every change and setVariable refuses every id. No
 * getter exists, so the state is readable only by subclasses and classes in this package.
 */
package app.market.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragmentViewState;

/**
 * Base of the font pack detail binding (layout fragment_market_detail): back icon, the
 * download/use button and the pack name.
 */
public abstract class MarketDetailBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageViewBack;
    public final LinearLayout linearLayout;
    public final AppCompatTextView textViewGroupName;

    /**
     * Null until setFontItem is first called.
     */
    protected FontMarketDetailFragmentViewState fontItem;

    protected MarketDetailBindingBase(DataBindingComponent component, View root, AppCompatImageView imageViewBack,
                                      LinearLayout linearLayout, AppCompatTextView textViewGroupName) {
        super(component, root, 0);
        this.imageViewBack = imageViewBack;
        this.linearLayout = linearLayout;
        this.textViewGroupName = textViewGroupName;
    }

    public abstract void setFontItem(FontMarketDetailFragmentViewState fontItem);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
