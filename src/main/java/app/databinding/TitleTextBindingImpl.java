package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class TitleTextBindingImpl extends TitleTextBinding{
    /**
     * All bits are set at start, so the 0x3 mask below matches on the first d().
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar mboundView2;
    public TitleTextBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, null, null));
    }
    private TitleTextBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        root.setTag(a1.a_2.dataBinding, this);
        h();
    }

    @Override
    public final void h() {
        synchronized(this) {
            // 2 & 0x3 is 2, which is non-zero, so after h() the next d() resets the bar and title
            // again.
            mDirtyFlags = 2;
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

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3) != 0) {
            // Both max and progress end at 0 each time this block runs.
            this.mboundView2.setMax(0);
            this.mboundView2.setProgress(0);
            z0.a_2.a(this.titleText, null);
        }
    }
}
