/*
 * Subclasses only find their views, and this class answers the data binding runtime with one dirty
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. All three touch the flag under the binding's own lock.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the dialog library's bindings: their layouts hold no binding expressions, so a pass only
 * clears the dirty flag.
 */
public abstract class DialogslibBinding extends ViewDataBinding {
    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until its first pass
     * runs.
     */
    protected long mDirtyFlags = -1L;

    protected DialogslibBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
