/*
 * Concrete binding for the pack-creation layout. mapBindings walks the inflated tree into an
 * eight-slot array, and the private constructor casts those slots into the base class's view
 * fields. It then tags the root with this binding and marks it dirty. With no variables or
 * expressions, a rebind only clears mDirtyFlags, so hasPendingBindings is true just between
 * invalidateAll and the next executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

public final class CreatePackBindingImpl extends CreatePackBinding {
    /**
     * Bit set of pending work. Outside the constructor it is read and written only under
     * synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Maps each listed view id to its slot in the array mapBindings returns, for example
     * create_button to slot 7. Slot 0 is not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id.sticker_pack_name_et, 2);
        sViewsWithIds.put(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id.sticker_pack_name_length_tv, 3);
        sViewsWithIds.put(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id.sticker_pack_author_et, 4);
        sViewsWithIds.put(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id.sticker_pack_author_length_tv, 5);
        sViewsWithIds.put(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id.cancel_button, 6);
        sViewsWithIds.put(sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.id.create_button, 7);
    }

    public CreatePackBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: the seven ids above take 1 to 7, leaving slot 0, which the constructor reads as
        // a CardView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private CreatePackBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Traced: slots 6 and 7 become cancelButton and createButton, 4 and 5 the author field and
        // its length, 2 and 3 the name field and its length, and 1 the title.
        super(dataBindingComponent, view, (TextView) objArr[6], (TextView) objArr[7], (EditText) objArr[4], (TextView) objArr[5], (EditText) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // All bits are set here, but invalidateAll two lines below replaces them.
        this.mDirtyFlags = -1L;
        ((CardView) objArr[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, which is where
        // DataBindingUtil.getBinding looks for it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the bits is the whole rebind.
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
            // Assigns rather than ORs, so any earlier bits, including the -1 from the constructor,
            // collapse to this single full-rebind bit.
            this.mDirtyFlags = 1L;
        }
        // Flags are set before the rebind is requested, so the scheduled executeBindings pass sees
        // them.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can ever require a rebind.
        return false;
    }
}
