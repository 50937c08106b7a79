/*
 * Binds one StickerPackItemViewState to a pack row. setPackViewModel stores the state and
 * schedules a rebind, and executeBindings later copies the pack's name, sticker count and tray
 * image path into the views. Bit 1 of mDirtyFlags marks a new view state and bit 2 is set by
 * invalidateAll. executeBindings clears all bits before reading mPackViewModel, whichever bits
 * were set. A null view state leaves the views untouched.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack;
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.StickerPackItemViewState;

/**
 * Binding of one pack row (adapter_sticker_pack_item): its name, sticker count and tray image.
 */
public final class StickerPackItemBindingImpl extends StickerPackListItemBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tray_icon, 1);
        sViewsWithIds.put(R.id.pack_thumbnail, 2);
        sViewsWithIds.put(R.id.pack_name_text, 3);
        sViewsWithIds.put(R.id.pack_count_text, 4);
    }

    public StickerPackItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root at 0 and the four ids of sViewsWithIds at 1 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private StickerPackItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[1], (SimpleDraweeView) objArr[2], (TextView) objArr[3], (TextView) objArr[4]);
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag; the keyed tag set next is how DataBindingUtil.getBinding
        // finds this binding.
        view.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPackViewModel(StickerPackItemViewState stickerPackItemViewState) {
        this.mPackViewModel = stickerPackItemViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyChange tells this binding's property listeners first; the views change only when
        // the scheduled rebind runs.
        notifyChange();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the state is read, so a setPackViewModel call that
            // arrives during this pass marks the binding dirty again instead of being lost.
            this.mDirtyFlags = 0L;
        }
        StickerPackItemViewState viewState = this.mPackViewModel;
        if (viewState == null) {
            return;
        }
        StickerPack pack = viewState.getStickerPack();
        this.packNameText.setText(pack.getName());
        // The count is the size of the pack's sticker list, formatted into sticker_pack_count; for
        // example, 12 stickers pass 12 as the format argument.
        this.packCountText.setText(getRoot().getContext().getString(R.string.sticker_pack_count, pack.getStickers().size()));
        if (pack.getTrayImageFile() != null) {
            this.packThumbnail.setImageURI(pack.trayImageFilePath(getRoot().getContext()));
        } else {
            // A pack without a tray file clears the image instead of keeping whatever was shown
            // before.
            this.packThumbnail.setImageURI((String) null);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
