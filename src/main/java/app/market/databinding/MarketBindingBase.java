/*
 * Holds the market screen's views and two inputs, a MarketFragmentViewState and a
 * MarketProViewState. Each input is set through its own abstract setter and kept in a protected
 * field for subclasses. No getters exist, so the values are reachable only from subclasses and
 * this package. The binding observes no fields (count 0), and setVariable rejects every id, so
 * only the typed setters bind data.
 */
package app.market.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.elvalia.marketlibrary.ui.MarketFragmentViewState;
import net.elvalia.marketlibrary.ui.MarketProViewState;

/**
 * Base of the market screen binding (layout fragment_market): back icon, pro banner, tabs, pager.
 */
public abstract class MarketBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageViewBack;
    public final LinearLayout linearLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected MarketFragmentViewState viewState;
    /**
     * Stays null until setMarketData is called; it is set separately from viewState.
     */
    protected MarketProViewState marketData;

    protected MarketBindingBase(DataBindingComponent component, View root, AppCompatImageView imageViewBack,
                                LinearLayout linearLayout, TabLayout tabLayout, ViewPager viewPager) {
        super(component, root, 0);
        this.imageViewBack = imageViewBack;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewState(MarketFragmentViewState viewState);

    public abstract void setMarketData(MarketProViewState marketData);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
