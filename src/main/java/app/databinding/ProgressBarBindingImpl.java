/*
 * Concrete progress bar binding that finds the root LinearLayout and its ProgressBar by position,
 * without any id lookup, then requests a rebind. The only work done on rebind is tinting the
 * indeterminate spinner white from a color resource. That step is gated on dirty bit 0x2, which
 * invalidateAll sets.
 */
package app.databinding;

import res.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import android.content.res.ColorStateList;


public final class ProgressBarBindingImpl extends ProgressBarBinding{
    /**
     * Starts as -1 so every bit, including 0x2, is set before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar mboundView1;

    public ProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root layout and slot 1 is the progress bar; no id table is
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // during the pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            ProgressBar progressBar = this.mboundView1;
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(progressBar.getContext().getColor(R.color.color_white)));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
    public final void updateViews() {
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
