/*
 * Concrete binding for the rating dialog. mapBindings fills seven slots; the two containers and
 * the rating bar become base fields, and the CardView in slot 0 is untagged before this binding is
 * stored on the view. No variables or observables exist, so a rebind only clears mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

public final class RateDialogBindingImpl extends RateDialogBinding {
    public long mDirtyFlags;
    /**
     * One slot per id: message 1, rating bar 2, rate container 3, rate button 4, cancel container
     * 5, cancel 6. Slot 0 is left for the CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rate_message, 1);
        sViewsWithIds.put(R.id.simple_rating_bar, 2);
        sViewsWithIds.put(R.id.rate_button_container, 3);
        sViewsWithIds.put(R.id.rate, 4);
        sViewsWithIds.put(R.id.rate_cancel_container, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public RateDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 7 slots: ids 1 to 6 plus slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private RateDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Traced: slot 3 becomes rateButtonContainer, slot 5 rateCancelContainer, and slot 2
        // ratingBar.
        super(dataBindingComponent, view, (FrameLayout) objArr[3], (FrameLayout) objArr[5], (BaseRatingBar) objArr[2]);
        TextView cancel = (TextView) objArr[6];
        Button rate = (Button) objArr[4];
        TextView rateMessage = (TextView) objArr[1];
        // All bits are set here, but invalidateAll below overwrites them.
        this.mDirtyFlags = -1L;
        ((CardView) objArr[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, where
        // DataBindingUtil.getBinding finds it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Assigns instead of ORing, so the constructor's -1 becomes a single pending bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
