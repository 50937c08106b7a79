/*
 * Concrete binding for the color item layout. The root RelativeLayout fills slot 0 and
 * text_color_view fills slot 1. No variables are accepted, and a rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.elvalia.selectionlib.ui.modify.text.TextColorView;
import app.drawable.ViewIds;

public final class TextColorBindingImpl extends TextColorBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.text_color_view, 1);
    }
    public long mDirtyFlags = -1L;

    public TextColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests two slots: slot 0 for the root and slot 1 for the id mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TextColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            , (TextColorView) bindings[1]
        );
        // The container is the root itself, so its tag is cleared and then the root is tagged with
        // this binding, which lets the binding be found from the view.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Executes pending data bindings
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always returns false because this layout declares no variables, so every setVariable call is
     * rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
