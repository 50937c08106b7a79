/*
 * Binds the modify screen's views to five values: a color adapter, screen state, option container
 * state, brush state and undo/redo state. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the mask, then updates only
 * the views tied to the set bits or to the full-refresh bit 0x20. It turns state into visibility
 * (0 visible, 4 invisible), background drawables and tint colors. Construction maps the layout
 * into a 31-slot array, clears tags, registers the binding on the root and marks everything dirty.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.drawable.DrawableIds
import app.drawable.ViewIds
import com.elvalia.selectionlib.R
import com.elvalia.adlib.formats.banner.AdBannerView
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.ui.modify.ColorRecyclerViewAdapter
import com.elvalia.selectionlib.ui.modify.ModifyScreenViewState
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState
import com.elvalia.selectionlib.ui.modify.ResultView
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import com.elvalia.selectionlib.ui.modify.maskedit.ModifyView
import com.elvalia.selectionlib.ui.modify.maskedit.UndoRedoViewState
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView
import com.elvalia.selectionlib.utils.tintWithColor
import com.elvalia.sticker.StickerFrameLayout

class ModifyScreenBinding
    : ModifyBinding {

    // Declared here rather than passed to the ModifyBinding constructor; their tints follow the
    // brush state.
    val paintButton: AppCompatImageView

    val clearButton: AppCompatImageView
    // Bits: 0x1 color adapter, 0x2 screen, 0x4 option container, 0x8 brush, 0x10 undo/redo, 0x20
    // everything. The mask holds -1 until the constructor's invalidateAll sets 0x20.
    var mDirtyFlags: Long = -0x1L

    // mapBindings fills a 31-entry array from the inflated view tree, finding views with ids
    // through sViewsWithIds.
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
    ViewDataBinding.mapBindings(component, view, 31, null, sViewsWithIds))

    // Slot indices must match what mapBindings produces for this layout; a view of another type at
    // a slot makes the cast throw.
    private constructor(component: DataBindingComponent?, root_: View,
            values: Array<Any?>
            ) : super(component, root_
            , values[30] as AddTextControllerView
            , values[21] as LinearLayout
            , values[24] as LinearLayout
            , values[26] as AppCompatImageView
            , values[10] as ConstraintLayout
            , values[27] as SeekBar
            , values[4] as FrameLayout
            , values[6] as FrameLayout
            , values[14] as AppCompatImageView
            , values[11] as RecyclerView
            , values[29] as FrameLayout
            , values[23] as LinearLayout
            , values[15] as AppCompatImageView
            , values[16] as AdBannerView
            , values[1] as RelativeLayout
            , values[20] as StickerFrameLayout
            , values[18] as ModifyView
            , values[9] as CardView
            , values[3] as AppCompatImageView
            , values[8] as RelativeLayout
            , values[19] as ResultView
            , values[12] as FrameLayout
            , values[22] as LinearLayout
            , values[2] as AppCompatImageView
            )
    {
        // The layout tags used to locate these views are cleared once the views are captured.
        this.borderContainer.setTag(null)
        this.leftContainer.setTag(null)
        this.rightContainer.setTag(null)
        this.colorRecycler.setTag(null)
        (values[0] as ConstraintLayout).setTag(null)
        this.paintButton = values[5] as AppCompatImageView
        this.paintButton.setTag(null)
        this.clearButton = values[7] as AppCompatImageView
        this.clearButton.setTag(null)
        this.overlayContainer.setTag(null)
        this.cardView.setTag(null)
        this.saveButton.setTag(null)
        this.resultContainer.setTag(null)
        this.frameContainer.setTag(null)
        this.doneButton.setTag(null)

        // Registers this binding on the root view under the data-binding id so the library can
        // find it from the view.
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Sets the full-refresh bit so the first pass fills every bound view.
        invalidateAll()
    }


    // Every variable id is rejected, so values reach this binding only through the typed setters
    // below.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    // No observable fields are tracked, so only setters and invalidateAll schedule rebinds.
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 marks every binding as dirty
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }
    // Reports whether any bit has been set since the last executeBindings cleared the mask.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
            return false
    }

    // Each setter assigns its field before setting its bit, so the rebind it requests reads the
    // new value.
    override fun setColorAdapter(ModifyScreenBinding: ColorRecyclerViewAdapter?) {
        this.mColorAdapter = ModifyScreenBinding
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }
    override fun setScreenState(ModifyScreenBinding: ModifyScreenViewState?) {
        this.mScreenState = ModifyScreenBinding
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }
    // Bit 0x4 controls the visibility of the border container, the frame container and the card.
    override fun setOptionState(ModifyScreenBinding: OptionContainerViewState?) {
        this.mOptionState = ModifyScreenBinding
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }
    // Bit 0x8 controls the brush container backgrounds and the paint and clear button tints.
    override fun setBrushState(ModifyScreenBinding: BrushViewState?) {
        this.mBrushState = ModifyScreenBinding
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyChange()
        requestRebind()
    }
    // Bit 0x10 controls the save and done button tints.
    override fun setUndoRedoState(ModifyScreenBinding: UndoRedoViewState?) {
        this.mUndoRedoState = ModifyScreenBinding
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyChange()
        requestRebind()
    }

    
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and zeroing the mask inside one lock means changes made during this pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // All five values are read once, so this pass works from a single snapshot.
        val adapter = mColorAdapter
        val screenState = mScreenState
        val containerType = mOptionState
        val brushType = mBrushState
        val redoCounter = mUndoRedoState

        if (dirtyFlags and 0x21L != 0L) {
            colorRecycler.adapter = adapter
        }
        if (dirtyFlags and 0x22L != 0L) {
            // A null screen state shows both containers. Otherwise each flag picks VISIBLE (0) or
            // INVISIBLE (4), and an invisible container keeps its layout space.
            overlayContainer.visibility = if (screenState == null || screenState.isModifyViewVisible) 0 else 4
            resultContainer.visibility = if (screenState == null || screenState.isResultContainerVisible) 0 else 4
        }
        // Example: BORDER shows the border container and hides the frame container and card; EMOJI
        // hides the border container and shows the frame container and card; MODIFY hides all
        // three. A null state shows all three.
        if (dirtyFlags and 0x24L != 0L) {
            borderContainer.visibility = if (containerType == null || containerType.currentContainerType == AdjustContainerType.BORDER) 0 else 4
            frameContainer.visibility = if (containerType == null || containerType.currentContainerType == AdjustContainerType.EMOJI) 0 else 4
            cardView.visibility = when (containerType?.currentContainerType) {
                AdjustContainerType.MODIFY -> 4
                AdjustContainerType.BORDER -> 4
                else -> 0
            }
        }
        // A null brush state passes 0, which removes the background. PAINT highlights the left
        // container, CLEAR the right one, and any other type leaves both unselected.
        if (dirtyFlags and 0x28L != 0L) {
            leftContainer.setBackgroundResource(
                if (brushType == null) 0
                else if (brushType.brushType == BrushType.PAINT) DrawableIds.background_selected_brush
                else DrawableIds.background_unselected_brush
            )
            rightContainer.setBackgroundResource(
                if (brushType == null) 0
                else if (brushType.brushType == BrushType.CLEAR) DrawableIds.background_selected_brush
                else DrawableIds.background_unselected_brush
            )
            // tintWithColor receives a color resource id: white for the active brush and
            // pack_author_color otherwise. With no brush state it receives 0.
            paintButton.tintWithColor(
                if (brushType == null) 0
                else if (brushType.brushType == BrushType.PAINT) R.color.color_white
                else R.color.pack_author_color
            )
            clearButton.tintWithColor(
                if (brushType == null) 0
                else if (brushType.brushType == BrushType.CLEAR) R.color.color_white
                else R.color.pack_author_color
            )
        }
        // saveButton follows redoCounter and doneButton follows undoCounter. A count of zero gives
        // already_added_pack_color and any other count gives primary_color. Example: undo 3 and
        // redo 0 give done primary_color and save already_added_pack_color. A null state passes 0
        // to both.
        if (dirtyFlags and 0x30L != 0L) {
            saveButton.tintWithColor(
                if (redoCounter == null) 0
                else if (redoCounter.redoCounter == 0) R.color.already_added_pack_color
                else R.color.primary_color
            )
            doneButton.tintWithColor(
                if (redoCounter == null) 0
                else if (redoCounter.undoCounter == 0) R.color.already_added_pack_color
                else R.color.primary_color
            )
        }
    }

    // Maps view ids to slots 13 to 30; lower slots belong to views the constructor finds through
    // layout tags.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.toolbar, 13)
            sViewsWithIds.put(ViewIds.btn_cancel, 14)
            sViewsWithIds.put(ViewIds.menu_save, 15)
            sViewsWithIds.put(ViewIds.modify_banner_layout, 16)
            sViewsWithIds.put(ViewIds.undo_redo_container, 17)
            sViewsWithIds.put(ViewIds.modify_view, 18)
            sViewsWithIds.put(ViewIds.result_view, 19)
            sViewsWithIds.put(ViewIds.modify_sticker_view_container, 20)
            sViewsWithIds.put(ViewIds.adjust, 21)
            sViewsWithIds.put(ViewIds.text, 22)
            sViewsWithIds.put(ViewIds.emoji, 23)
            sViewsWithIds.put(ViewIds.border, 24)
            sViewsWithIds.put(ViewIds.border_title, 25)
            sViewsWithIds.put(ViewIds.border_apply, 26)
            sViewsWithIds.put(ViewIds.border_seekbar, 27)
            sViewsWithIds.put(ViewIds.outline_color_title, 28)
            sViewsWithIds.put(ViewIds.containerStickerMarket, 29)
            sViewsWithIds.put(ViewIds.addTextControllerView, 30)
        }
    }
}
