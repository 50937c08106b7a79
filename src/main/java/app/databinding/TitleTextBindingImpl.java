/*
 * Concrete title binding that locates a CardView root, a title text view and a ProgressBar by
 * position, then requests a first rebind. On rebind it reads no variables and writes fixed values:
 * the progress bar's max and progress are both set to 0 and the title text is set to null through
 * the text binding adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class TitleTextBindingImpl extends TitleTextBinding{
    /**
     * Dirty bits: -1 at the start and 2 after invalidateAll. Both values overlap the 0x3 mask
     * checked in executeBindings, so either one triggers the writes.
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar mboundView2;
    public TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots and no id table: slot 0 is the root card, slot 1 the title text and slot 2
        // the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so an invalidation that arrives
            // after this point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3) != 0) {
            this.mboundView2.setMax(0);
            this.mboundView2.setProgress(0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        }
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
