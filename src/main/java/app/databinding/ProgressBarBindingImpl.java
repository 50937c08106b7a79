package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.measurement.u7_2;

import resources.ColorResources;

public final class ProgressBarBindingImpl extends ProgressBarBinding{
    /**
     * -1 has every bit set, so the first d() after construction sees bit 0x2 and applies the
     * color.
     */
    public long mDirtyFlags = -1L;

    public final ProgressBar mboundView1;

    public ProgressBarBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // No id table is passed. The progress bar is taken from bindings[1].
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null, null));
    }
    private ProgressBarBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(a1.a_2.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear happen under one lock, so a request made during the update is kept
            // for the next d().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 applies the color. h() sets exactly 2, so the next d() applies it again.
        if ((dirtyFlags & 0x2) != 0) {
            ProgressBar progressBar = this.mboundView1;
            u7_2.l(progressBar, progressBar.getContext().getColor(ColorResources.color_white));
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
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
    public final void updateViews() {
    }
}
