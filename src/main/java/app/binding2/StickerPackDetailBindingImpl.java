/*
 * Concrete pack detail binding that tracks three dirty bits: 1 for the view state, 2 for the
 * activity and 4 for a full invalidate. executeBindings snapshots the bits and attaches
 * mCallback17 to nameText on a full pass. On a view-state or full pass it toggles nameText between
 * visible and gone. The click listener is a DetailClickHandler built with this binding as its
 * ClickCallback, and onClick hands each click to a WhitelistClickListener around the current
 * activity.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DetailClickHandler;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailViewState;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.WhitelistClickListener;

public final class StickerPackDetailBindingImpl extends StickerPackDetailBinding implements DetailClickHandler.ClickCallback {

    /**
     * Created once per binding and final, so every full pass reattaches the same instance.
     */
    public final DetailClickHandler mCallback17;
    public long mDirtyFlags;

    /**
     * back 2, pack name 3, action container 4, share 5, more 6, list 7. Slot 1, nameText, is read
     * from the array without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tvStickerPackName, 3);
        sViewsWithIds.put(R.id.btn_action_container, 4);
        sViewsWithIds.put(R.id.btnSharePack, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.stickers_recycler_view, 7);
    }

    public StickerPackDetailBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots, numbered 0 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j11;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a concurrent setter's bit is
            // either seen now or kept for the next pass.
            j11 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // May be null; a null state leaves z11 false, which keeps nameText visible.
        StickerPackDetailViewState stickerPackDetailViewState = this.mViewState;
        // Hidden while the view state holds no sticker pack
        boolean z11 = (j11 & 5) != 0 && stickerPackDetailViewState != null && stickerPackDetailViewState.getPack() == null;
        // 8 is View.GONE and 0 is View.VISIBLE. Example: with flags 1 and a state whose getPack()
        // returns null, z11 is true and i11 is 8. With a non-null pack or a null state, i11 is 0.
        int i11 = (j11 & 5) != 0 ? z11 ? 8 : 0 : 0;
        // Only a full invalidate (bit 4) attaches the listener, so it is set on the first pass and
        // after each invalidateAll, not on setter changes.
        if ((j11 & 4) != 0) {
            this.nameText.setOnClickListener(this.mCallback17);
        }
        // Bit 2 alone skips this. Changing the activity needs no view update, because onClick
        // reads mActivity when the view is tapped.
        if ((j11 & 5) != 0) {
            this.nameText.setVisibility(i11);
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
            // Bit 4 alone, but the mask 5 in executeBindings still covers it, so a full pass also
            // recomputes visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.binding2.StickerPackDetailBinding
    public final void setMActivity(StickerPackDetailActivity stickerPackDetailActivity) {
        this.mActivity = stickerPackDetailActivity;
        synchronized (this) {
            // Bit 2 records the change; the activity itself is read at click time.
            this.mDirtyFlags |= 2;
        }
        // Notifies the binding's own property listeners before the rebind is scheduled.
        notifyChange();
        super.requestRebind();
    }

    @Override // app.binding2.StickerPackDetailBinding
    public final void setMViewState(StickerPackDetailViewState stickerPackDetailViewState) {
        this.mViewState = stickerPackDetailViewState;
        synchronized (this) {
            // Bit 1, which the mask 5 in executeBindings picks up to recompute visibility.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * The add-to-WhatsApp text: the activity decides from the pack's whitelist state.
     */
    @Override // app.click.DetailClickHandler.ClickCallback
    public final void onClick(View view) {
        StickerPackDetailActivity stickerPackDetailActivity = this.mActivity;
        // Clicks before setMActivity runs, or after it is set to null, are dropped.
        if (stickerPackDetailActivity != null) {
            // A fresh listener per click wraps whichever activity is current at that moment.
            new WhitelistClickListener(stickerPackDetailActivity).onClick(view);
        }
    }

    private StickerPackDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Traced: slot 1 becomes nameText, 2 back, 6 more, 5 share, 0 root, 7 list and 3 the
        // pack-name text, matching the base constructor's order.
        super(dataBindingComponent, view, (TextView) objArr[1], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[5], (LinearLayout) objArr[0], (RecyclerView) objArr[7], (TextView) objArr[3]);
        LinearLayout btnActionContainer = (LinearLayout) objArr[4];
        // All bits are set here, but invalidateAll below replaces them with bit 4.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the listener exists when the bit-4 pass attaches it.
        this.mCallback17 = new DetailClickHandler(this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variables cannot be set by id; only the typed setters update them.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
