/*
 * Binds an add-text controller's views to three values: a view state, a font list adapter and a
 * color adapter. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the view groups
 * whose bit, or the full-refresh bit 0x10, is set. The constructor must finish first: it maps the
 * inflated layout into a 13-slot array, clears view tags, registers this binding on the root view
 * and calls invalidateAll so the first pass fills every view.
 */
package app.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.drawable.DrawableIds
import app.drawable.ViewIds
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.modify.AlignmentType
import com.elvalia.selectionlib.ui.modify.ColorRecyclerViewAdapter
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState
import com.elvalia.selectionlib.ui.modify.text.FontListAdapter
import com.elvalia.selectionlib.ui.modify.text.StrokedEditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.adapters.TextViewBindingAdapter

class AddTextBinding2 : AddTextBinding {

    val alignmentContainer: LinearLayout

    val styleRecyclerView: RecyclerView
    /**
     * Pending-update mask: 0x1 view state, 0x2 font adapter, 0x8 color adapter, 0x10 everything.
     * It starts at -1 with all bits set until the constructor's invalidateAll replaces it with
     * 0x10, and every read and write in this class happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -0x1L
    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 marks every binding as dirty
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings has cleared the
     * mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * The field is assigned before the bit is set, so a rebind triggered by that bit reads the new
     * state; notifyChange tells observers of this binding before the rebind is requested.
     */
    override fun setAddTextState(AddTextBinding2: AddTextControllerViewState?) {
        this.mAddTextState = AddTextBinding2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Bit 0x2 is what executeBindings checks, together with 0x10, before replacing
     * styleRecyclerView's adapter.
     */
    override fun setStyleState(AddTextBinding2 : FontListAdapter?) {
        this.mStyleState = AddTextBinding2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Bit 0x8 drives only the textColorsRecyclerView adapter swap.
     */
    override fun setColorAdapter(AddTextBinding2: ColorRecyclerViewAdapter?) {
        this.mColorAdapter = AddTextBinding2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Every variable id is rejected, so values reach this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * No observable fields are registered, so field changes never request a rebind on their own.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and zeroing the mask in one locked step means a setter called during this pass
        // sets fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // The bound values are read once so all views in this pass see the same snapshot.
        val adapterColorAdapter = mColorAdapter
        val adapterStyleState = mStyleState
        val stateAddTextState = mAddTextState
        // Runs on a state change (0x1) or a full refresh (0x10). A null state still updates the
        // views: both colors fall back to "#FFFFFF", the alignment index and background color to
        // 0, and the text to null.
        if (dirtyFlags and 0x11L != 0L) {
            val textStateTextColorString = stateAddTextState?.textColor?.colorHex
            val textStateTextStrokeColorString = stateAddTextState?.textStrokeColor?.colorHex
            val textStateTextAlignIndex = stateAddTextState?.alignmentType?.index ?: 0
            // A missing state gives null text, while a state with no initial text gives an empty
            // string.
            val textStateInitialText = if (stateAddTextState != null) stateAddTextState.initialText ?: "" else null
            val textStateFont = stateAddTextState?.fontItem?.typeFace
            val textStateBackgroundColor = stateAddTextState?.backgroundColor ?: 0
            val textStateStyleType = stateAddTextState?.textStyleType
            // RIGHT and CENTER each have their own icon; LEFT, any other type, or a null state all
            // show the left-align icon.
            val drawableInt4: Int =
                if (stateAddTextState?.alignmentType == AlignmentType.RIGHT) {
                    DrawableIds.ic_text_align_right
                } else if (stateAddTextState?.alignmentType == AlignmentType.CENTER) {
                    DrawableIds.ic_text_align_center
                } else {
                    DrawableIds.ic_text_align_left
                }
            this.editTextNewText.setMagicTextColor(Color.parseColor(textStateTextColorString ?: "#FFFFFF"))
            this.editTextNewText.setMagicStrokeColor(Color.parseColor(textStateTextStrokeColorString ?: "#FFFFFF"))
            // A null typeface leaves the edit text's current typeface unchanged.
            if (textStateFont != null) {
                this.editTextNewText.setMagicTypeFace(textStateFont)
            }

            // The background drawable is loaded again on every pass before it is tinted, and a
            // null state tints it with color 0.
            this.editTextNewText.background = AppCompatResources.getDrawable(this.editTextNewText.context, DrawableIds.add_edittext_background)
            this.editTextNewText.setSupportBackgroundTintList(ColorStateList.valueOf(textStateBackgroundColor))

            // The edit text falls back to 1 when no alignment is known, while alignmentContainer
            // below falls back to 0.
            this.editTextNewText.setGravity(stateAddTextState?.alignmentType?.index ?: 1)

            this.editTextNewText.setTextStyleType(textStateStyleType!!)

            TextViewBindingAdapter.setText(this.editTextNewText, textStateInitialText)
            this.alignLeftButton.setImageResource(drawableInt4)
            this.alignmentContainer.setGravity(textStateTextAlignIndex)
        }
        // Swaps the style list adapter when the font adapter changed (0x2) or on a full refresh
        // (0x10).
        if (dirtyFlags and 0x12L != 0L) {
            this.styleRecyclerView.adapter = adapterStyleState
        }
        if (dirtyFlags and 0x18L != 0L) {
            this.textColorsRecyclerView.adapter = adapterColorAdapter
        }
    }

    /**
     * mapBindings walks the view tree and fills a 13-entry array, using sViewsWithIds for views
     * that have an id; the private constructor then casts each slot.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds)
    ) {
    }

    /**
     * Each slot index has to match what mapBindings produces for this layout, otherwise the casts
     * throw ClassCastException.
     */
    private constructor(
        component: DataBindingComponent?, root_: View,
        values: Array<Any?>
    ) : super(
        component, root_,
        values[3] as AppCompatImageView,
        values[12] as AppCompatImageView,
        values[2] as StrokedEditText,
        values[10] as AppCompatImageView,
        values[9] as LinearLayout,
        values[11] as View,
        values[8] as AppCompatImageView,
        values[7] as AppCompatImageView,
        values[0] as ConstraintLayout,
        values[5] as RecyclerView
    ) {
        // The layout tags that mapBindings used to find views in slots 0 to 5 are cleared once
        // those views are captured.
        this.editTextNewText.tag = null
        this.alignLeftButton.tag = null
        this.alignmentContainer = values[1] as LinearLayout
        this.alignmentContainer.tag = null
        this.styleRecyclerView = values[4] as RecyclerView
        this.styleRecyclerView.tag = null
        this.rootLayout.tag = null
        this.textColorsRecyclerView.tag = null

        // Storing this binding under the data-binding id lets the library look it up again from
        // the root view.
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Marks everything dirty so the first executeBindings fills all views.
        invalidateAll()
    }

    companion object {
        /**
         * Maps view ids to array slots 6 to 12; slots 0 to 5 belong to the views whose tags the
         * constructor clears.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.layoutActionBar, 6)
            sViewsWithIds.put(ViewIds.cancelButton, 7)
            sViewsWithIds.put(ViewIds.applyButton, 8)
            sViewsWithIds.put(ViewIds.letter_style_container, 9)
            sViewsWithIds.put(ViewIds.letter_style_image, 10)
            sViewsWithIds.put(ViewIds.letter_style_divider, 11)
            sViewsWithIds.put(R.id.align_center_button, 12)
        }
    }
}
