/*
 * Binds a layout made of a LinearLayout and two TextViews. It declares no variables and no
 * observed fields, so binding only moves the dirty flag. The constructor maps the views, tags the
 * root with this binding and marks everything dirty. executeBindings then clears the flag and sets
 * nothing, so hasPendingBindings is true only between those two steps.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

/**
 * Binding of the pack "more" popup (popup_detail_more_menu): rename and delete rows, no variables.
 */
public final class MoreMenuBindingImpl extends ItemTextBinding {
    /**
     * Pending-change bits: 1 after invalidateAll, 0 once executeBindings has run, and -1 only
     * while the constructor is still running.
     */
    public long mDirtyFlags;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 holds the
     * LinearLayout that is cast below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
    }

    public MoreMenuBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: 0 for the container, and 1 and 2 for the two text views found through
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private MoreMenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[1], (TextView) objArr[2], (LinearLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the container's plain tag; the binding is found through the keyed tag set next
        // instead.
        this.containerLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this binding, so every setVariable call reports the id as
        // unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
