/*
 * Binds the crop screen to a SegmentationLoadingViewState. The constructor maps the inflated views
 * into an index array and hands them to CropBinding. setCropViewState sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and each then calls requestRebind. executeBindings takes a snapshot
 * of the bits under the lock, clears them, and updates only the views tied to the bits that were
 * set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.adlib.formats.banner.AdBannerView
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.ui.crop.CropView
import com.elvalia.selectionlib.ui.crop.SegmentationLoadingViewState
import com.elvalia.selectionlib.utils.SegmentationResult

class CropFragmentBinding
/**
 * Indexes 5 to 16 follow the id map in sViewsWithIds; for example, 6 is R.id.btn_cancel. Indexes 0
 * to 4 are the remaining views, and 0 is the root ConstraintLayout cleared in init.
 */
private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : CropBinding(bindingComponent, view, bindings[6] as ImageView, bindings[7] as AdBannerView, bindings[16] as AppCompatImageView, bindings[15] as LinearLayout, bindings[9] as LinearLayout, bindings[1] as AppCompatImageView, bindings[4] as ProgressBar, bindings[13] as LinearLayout, bindings[2] as CropView, bindings[11] as LinearLayout) {
    val controlsLayout: LinearLayout = bindings[3] as LinearLayout
    // Every bit starts set until init calls invalidateAll, which replaces the flags with 0x2. The
    // first pass therefore applies the tint, and because 0x2 and 0x3 is non-zero it also applies
    // visibility.
    private var dirtyFlags: Long = -1

    // The count of 17 matches the binding indexes 0 to 16 used by the private constructor.
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds))

    // Removes the tags that mapBindings used to locate views, then stores this binding on the root
    // view so it can be retrieved from that view.
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.controlsLayout.setTag(null)
        this.resetButton.setTag(null)
        this.progress.setTag(null)
        this.cropView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and triggers another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Both values default to 0, which equals View.VISIBLE, so a null state leaves the
        // controls, the reset button and the crop view all visible.
        var javaLangObjectNullCropViewVISIBLEGONEControlsLayoutVISIBLEGONECropVi: Int = 0
        var cropViewstateSegmentationResultJavaLangObjectNullResetButtonVISIBLEGON: Int = 0
        val cropViewstate: SegmentationLoadingViewState? = this.mCropViewState
        if ((dirtyFlags and 0x3L) != 0L) {
            if (cropViewstate != null) {
                // read cropViewstate.segmentationResult
                val cropViewstateSegmentationResult: SegmentationResult? = cropViewstate.segmentationResult
                // hidden once the segmentation has finished, successfully or not
                javaLangObjectNullCropViewVISIBLEGONEControlsLayoutVISIBLEGONECropVi = if (cropViewstateSegmentationResult is SegmentationResult.Error || cropViewstateSegmentationResult is SegmentationResult.Success) View.GONE else View.VISIBLE
                // shown only after a successful segmentation
                cropViewstateSegmentationResultJavaLangObjectNullResetButtonVISIBLEGON = if (cropViewstateSegmentationResult is SegmentationResult.Success) View.VISIBLE else View.GONE
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The reset button and the crop view share one value. For Success, controls are GONE
            // and both are VISIBLE. For Error, all three are GONE. For any other result, controls
            // are VISIBLE and both are GONE.
            this.controlsLayout.visibility = javaLangObjectNullCropViewVISIBLEGONEControlsLayoutVISIBLEGONECropVi
            this.resetButton.visibility = cropViewstateSegmentationResultJavaLangObjectNullResetButtonVISIBLEGON
            this.cropView.visibility = cropViewstateSegmentationResultJavaLangObjectNullResetButtonVISIBLEGON
        }
        // The tint depends only on bit 0x2, so it is applied after invalidateAll and skipped when
        // only the state changes.
        if ((dirtyFlags and 0x2L) != 0L) {
            val progress = this.progress
            val color = progress.context.getColor(R.color.secondary_color)
            // The tint is skipped when the progress bar has no indeterminate drawable.
            if (progress.indeterminateDrawable != null) {
                DrawableCompat.setTint(progress.indeterminateDrawable, color)
            }
        }
    }
    companion object {
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.btn_cancel, 6)
            sViewsWithIds.put(R.id.crop_banner_layout, 7)
            sViewsWithIds.put(R.id.menu_buttons, 8)
            sViewsWithIds.put(R.id.freehand_layout, 9)
            sViewsWithIds.put(R.id.freehand, 10)
            sViewsWithIds.put(R.id.smart_layout, 11)
            sViewsWithIds.put(R.id.smart, 12)
            sViewsWithIds.put(R.id.rect_layout, 13)
            sViewsWithIds.put(R.id.rect, 14)
            sViewsWithIds.put(R.id.ellipse_layout, 15)
            sViewsWithIds.put(R.id.ellipse, 16)
        }
    }
    // No variable is accepted here; the state arrives only through setCropViewState.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
    // Returns true while any dirty bit remains set, including the 0x2 left by invalidateAll.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    // Stores the state and then sets bit 0x1, so the next pass recomputes visibility but not the
    // tint.
    override fun setCropViewState(cropViewState: SegmentationLoadingViewState?) {
        this.mCropViewState = cropViewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }
}
