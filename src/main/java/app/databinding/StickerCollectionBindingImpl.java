package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;

import resources.ResourceIds;

public final class StickerCollectionBindingImpl extends StickerCollectionBinding{
    /**
     * Starts with every bit set, so g() reports pending work until d() first clears it.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each stored number is that view's index in the bindings array. Index 0 is the root
        // layout.
        sViewsWithIds.put(ResourceIds.recyclerViewStickerCollection, 1);
        sViewsWithIds.put(ResourceIds.viewFastTabSelection, 2);
    }

    public StickerCollectionBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        // Size 3 covers the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StickerCollectionBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (FastSelectionTabView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under a1.a_2.dataBinding.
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
