/*
 * Concrete settings binding. mapBindings fills six slots, and the constructor routes them to the
 * base fields out of id order. It then clears the root's tag and attaches this binding to the
 * root. Rebinding has nothing to apply and only resets mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;

public final class SettingsBindingImpl extends SettingsBinding {
    public long mDirtyFlags;
    /**
     * share_app maps to 1, contact_us 2, rate_us 3, privacy_policy 4 and terms_and_conditions 5;
     * slot 0 becomes rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.share_app, 1);
        sViewsWithIds.put(R.id.contact_us, 2);
        sViewsWithIds.put(R.id.rate_us, 3);
        sViewsWithIds.put(R.id.privacy_policy, 4);
        sViewsWithIds.put(R.id.terms_and_conditions, 5);
    }

    public SettingsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 slots: the five ids plus slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Traced: contactUsText gets slot 2, rootLayout 0, privacyPolicyText 4, rateUsText 3,
        // shareAppText 1, and termsText 5, matching the id table above.
        super(dataBindingComponent, view, (TextView) objArr[2], (LinearLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[1], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // Reached through the field, which by now already holds slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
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
            // Overwrites the constructor's -1 with the single full-rebind bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
