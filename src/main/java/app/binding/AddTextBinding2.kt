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
import a1.BindingTags
import app.drawable.DrawableIds
import app.drawable.ViewIds
import com.elvalia.selectionlib.data.modify.AlignmentType
import com.elvalia.selectionlib.ui.modify.ColorRecyclerViewAdapter
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState
import com.elvalia.selectionlib.ui.modify.text.FontListAdapter
import com.elvalia.selectionlib.ui.modify.text.StrokedEditText
import h0.DrawableHelper
import z0.TextBindingAdapter

class AddTextBinding2 : AddTextBinding {

    val alignmentContainer: LinearLayout

    val styleRecyclerView: RecyclerView
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x10.
     */
    var mDirtyFlags: Long = -0x1L
    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 marks every binding as dirty
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setAddTextState(AddTextBinding2: AddTextControllerViewState?) {
        this.addTextState = AddTextBinding2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        c()
        requestRebind()
    }

    override fun setStyleState(AddTextBinding2 : FontListAdapter?) {
        this.styleState = AddTextBinding2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        c()
        requestRebind()
    }

    override fun setColorAdapter(AddTextBinding2: ColorRecyclerViewAdapter?) {
        this.colorAdapter = AddTextBinding2
        synchronized(this) {
            // The colour adapter uses bit 0x8, and its block checks mask 0x18.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        c()
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val adapterColorAdapter = colorAdapter
        val adapterStyleState = styleState
        val stateAddTextState = addTextState
        // 0x11 is the addTextState bit 0x1 plus the full-refresh bit 0x10, so this block also runs
        // on the first pass.
        if (dirtyFlags and 0x11L != 0L) {
            val textStateTextColorString = stateAddTextState?.textColor?.colorHex
            val textStateTextStrokeColorString = stateAddTextState?.textStrokeColor?.colorHex
            val textStateTextAlignIndex = stateAddTextState?.alignmentType?.index ?: 0
            // When the state exists, a null initialText becomes an empty string. The text is null
            // only when there is no state at all.
            val textStateInitialText = if (stateAddTextState != null) stateAddTextState.initialText ?: "" else null
            val textStateFont = stateAddTextState?.fontItem?.typeFace
            val textStateBackgroundColor = stateAddTextState?.backgroundColor ?: 0
            val textStateStyleType = stateAddTextState?.textStyleType
            // Only RIGHT and CENTER have their own icons. Every other alignment, and a null state,
            // shows the left-align icon.
            val drawableInt4: Int =
                if (stateAddTextState?.alignmentType == AlignmentType.RIGHT) {
                    DrawableIds.ic_text_align_right
                } else if (stateAddTextState?.alignmentType == AlignmentType.CENTER) {
                    DrawableIds.ic_text_align_center
                } else {
                    DrawableIds.ic_text_align_left
                }
            this.textInput.magicTextColor = Color.parseColor(textStateTextColorString)
            this.textInput.magicStrokeColor = Color.parseColor(textStateTextStrokeColorString)
            // A null typeface leaves the current one in place instead of resetting it.
            if (textStateFont != null) {
                this.textInput.magicTypeFace = textStateFont
            }

            // The background drawable is set again on every pass before tinting. With no state,
            // the tint is 0, a fully transparent ARGB value.
            this.textInput.background = DrawableHelper.getDrawable(this.textInput.context, DrawableIds.add_edittext_background)
            this.textInput.setSupportBackgroundTintList(ColorStateList.valueOf(textStateBackgroundColor))

            // The text field falls back to gravity 1 here, while the alignment container below
            // falls back to 0.
            this.textInput.setGravity(stateAddTextState?.alignmentType?.index ?: 1)

            this.textInput.textStyleType = textStateStyleType!!

            TextBindingAdapter.setText(this.textInput, textStateInitialText)
            this.fontButton.setImageResource(drawableInt4)
            this.alignmentContainer.setGravity(textStateTextAlignIndex)
        }
        if (dirtyFlags and 0x12L != 0L) {
            this.styleRecyclerView.adapter = adapterStyleState
        }
        if (dirtyFlags and 0x18L != 0L) {
            this.colorRecycler.adapter = adapterColorAdapter
        }
    }

    /**
     * The 12 slots hold indices 0 to 11. The id table fills slots 6 to 11, and layout tags fill
     * the rest.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds)
    ) {
    }

    private constructor(
        component: DataBindingComponent?, root_: View,
        values: Array<Any?>
    ) : super(
        component, root_,
        values[8] as AppCompatImageView,
        values[7] as AppCompatImageView,
        values[2] as StrokedEditText,
        values[3] as AppCompatImageView,
        values[9] as LinearLayout,
        values[11] as View,
        values[10] as AppCompatImageView,
        values[0] as ConstraintLayout,
        values[5] as RecyclerView
    ) {
        this.textInput.tag = null
        this.fontButton.tag = null
        // These two views are not passed to the superclass, so they are read from their own slots
        // here.
        this.alignmentContainer = values[1] as LinearLayout
        this.alignmentContainer.tag = null
        this.styleRecyclerView = values[4] as RecyclerView
        this.styleRecyclerView.tag = null
        this.rootLayout.tag = null
        this.colorRecycler.tag = null

        root_.setTag(BindingTags.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.layoutActionBar, 6)
            sViewsWithIds.put(ViewIds.cancelButton, 7)
            sViewsWithIds.put(ViewIds.applyButton, 8)
            sViewsWithIds.put(ViewIds.letter_style_container, 9)
            sViewsWithIds.put(ViewIds.letter_style_image, 10)
            sViewsWithIds.put(ViewIds.letter_style_divider, 11)
        }
    }
}
