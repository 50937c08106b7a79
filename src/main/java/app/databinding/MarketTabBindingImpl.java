package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import resources.ResourceIds;

public final class MarketTabBindingImpl extends MarketTabBinding{
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each stored number is the view's index in bindings, so imageViewDone is bindings[4] and
        // market is bindings[1].
        sViewsWithIds.put(ResourceIds.market, 1);
        sViewsWithIds.put(ResourceIds.tabLayout, 2);
        sViewsWithIds.put(ResourceIds.layoutDone, 3);
        sViewsWithIds.put(ResourceIds.imageViewDone, 4);
        sViewsWithIds.put(ResourceIds.viewPager, 5);
    }

    public MarketTabBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // Size 6 spans index 0, the root LinearLayout, through the five ids listed above.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MarketTabBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // The parent order is previous, next, tabs, pager. Here previous takes bindings[4] and
        // next takes bindings[1].
        super(bindingComponent, root, (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[5]
        );
        LinearLayout layoutDone = (LinearLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(a1.a_2.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
