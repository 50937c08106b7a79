/*
 * Concrete binding for the sticker library screen. setMLibraryAdapter stores the adapter, raises
 * bit 1 and requests a rebind; executeBindings then hands the adapter to the RecyclerView.
 * invalidateAll raises bit 2, which also reaches setAdapter, so a full rebind reapplies the
 * current adapter, even when it is null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary.StickerLibAdapter;

public final class StickerLibraryBindingImpl extends StickerLibraryBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // toolbar takes slot 2 and btn_back slot 3. Slot 1, the list, has no entry here yet is
        // still read from the array.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
    }

    public StickerLibraryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots, numbered 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private StickerLibraryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 becomes backButton and slot 1 becomes stickerList.
        super(dataBindingComponent, view, (ImageButton) objArr[3], (RecyclerView) objArr[1]);
        RelativeLayout toolbar = (RelativeLayout) objArr[2];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The list's tag is cleared in the same way as the root's.
        this.stickerList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j11;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setter racing with this pass
            // either lands in the snapshot or leaves its bit for the next pass.
            j11 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the lock is released; a value set in between is applied now and again on the
        // pass its own bit triggers.
        StickerLibAdapter stickerLibAdapter = this.mLibraryAdapter;
        // Mask 3 covers bit 1 (setter) and bit 2 (invalidateAll). Example: after construction the
        // flags are 2, and 2 & 3 = 2, so setAdapter runs with the current adapter, initially null.
        if ((j11 & 3) != 0) {
            this.stickerList.setAdapter(stickerLibAdapter);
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
            // Uses bit 2 alone, leaving bit 1 for the adapter setter.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding2.StickerLibraryBinding
    public final void setMLibraryAdapter(StickerLibAdapter stickerLibAdapter) {
        this.mLibraryAdapter = stickerLibAdapter;
        synchronized (this) {
            // ORs the bit in, so a pending full-rebind bit is kept.
            this.mDirtyFlags |= 1;
        }
        // Notifies the binding's own property listeners before the rebind is scheduled.
        notifyChange();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The adapter cannot be set by variable id; only setMLibraryAdapter reaches it.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
