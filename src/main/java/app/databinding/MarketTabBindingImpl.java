/*
 * Concrete binding for the market tab layout. The constructor maps the inflated view tree into a
 * six-slot array, using sViewsWithIds to place views by resource id, passes four of them to the
 * base class and schedules a first rebind. It has no variables, so executeBindings only clears the
 * dirty flag and setVariable rejects every id.
 */
package app.databinding;

import res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;


public final class MarketTabBindingImpl extends MarketTabBinding{
    /**
     * Dirty bitmask that starts with all bits set. invalidateAll sets it to 1 and executeBindings
     * resets it to 0, both under this object's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps view resource ids to slots in the bindings array; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.layoutDone, 3);
        sViewsWithIds.put(R.id.imageViewDone, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public MarketTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MarketTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, registered under imageViewDone, is passed as imageViewPrevious, and slot 1,
        // registered under market, is passed as imageViewNext.
        super(bindingComponent, root, (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[5]
        );
        LinearLayout layoutDone = (LinearLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
