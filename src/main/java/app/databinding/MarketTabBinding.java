/*
 * Abstract binding for a market screen layout. It exposes two image views for previous and next, a
 * TabLayout and a ViewPager as final fields, each set once by the constructor. It declares no
 * bindable variables, so concrete subclasses only locate these views and track dirty state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MarketTabBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageViewPrevious;

    public final androidx.appcompat.widget.AppCompatImageView imageViewNext;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public MarketTabBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageViewPrevious,
        androidx.appcompat.widget.AppCompatImageView imageViewNext,
        TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.imageViewPrevious = imageViewPrevious;
        this.imageViewNext = imageViewNext;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
