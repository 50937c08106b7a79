/*
 * Concrete binding for the sticker collection layout. The constructor maps three view slots, with
 * sViewsWithIds placing the RecyclerView and the fast-selection view by id, passes them to the
 * base class, tags the root and requests a first rebind. With no variables or expressions,
 * executeBindings just clears the dirty flag, and setVariable and onFieldChange report nothing
 * handled.
 */
package app.databinding;

import res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;


public final class StickerCollectionBindingImpl extends StickerCollectionBinding{
    /**
     * All bits are set at first; invalidateAll sets the value to 1 and executeBindings clears it,
     * so hasPendingBindings stays true until a rebind runs.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewStickerCollection, 1);
        sViewsWithIds.put(R.id.viewFastTabSelection, 2);
    }

    public StickerCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StickerCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (FastSelectionTabView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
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
