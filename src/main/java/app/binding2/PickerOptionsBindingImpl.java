/*
 * Concrete binding for the picker options layout. mapBindings fills four slots: slots 1 to 3
 * become the camera, gallery and sticker-library rows, and slot 0 is a LinearLayout whose tag is
 * cleared. setRootTag then attaches this binding to the root. executeBindings only clears the
 * dirty bits, since nothing is bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

public final class PickerOptionsBindingImpl extends PickerOptionsBinding {
    public long mDirtyFlags;
    /**
     * open_camera, open_gallery and open_sticker_lib map to slots 1, 2 and 3, which matches the
     * base constructor's argument order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.open_camera, 1);
        sViewsWithIds.put(R.id.open_gallery, 2);
        sViewsWithIds.put(R.id.open_sticker_lib, 3);
    }

    public PickerOptionsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: the three listed ids plus slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private PickerOptionsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (LinearLayout) objArr[1], (LinearLayout) objArr[2], (LinearLayout) objArr[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view through the base class, so it can later be looked
        // up from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks a full rebind; it replaces the -1 set in the constructor.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
