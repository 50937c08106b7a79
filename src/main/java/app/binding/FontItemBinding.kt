/*
 * Binds one font list item to a FontItemViewState, taking the background, typeface, text color and
 * name from its fontItem. It uses the same dirty-bit scheme as the crop binding: setTextViewState
 * sets 0x1, invalidateAll sets 0x2, and either bit triggers the full update in executeBindings.
 */
package app.binding

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.ui.modify.text.FontItemViewState

class FontItemBinding
private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : TextModifyBinding(bindingComponent, view, bindings[0] as RelativeLayout, bindings[1] as AppCompatTextView) {
    // Starts with every bit set; the invalidateAll call in init then replaces it with 0x2, so the
    // first pass applies the whole item.
    private var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null))

    init {
        this.container.setTag(null)
        this.textView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // With a null state, the background resource id stays 0, which removes the background, and
        // the color stays 0, which is transparent.
        var textViewStateFontItemSelectedInt0: Int = 0
        var textViewStateFontItemSelectedBooleanFalseBooleanTrue: Int = 0
        var textViewStateFontItemTypeFace: Typeface? = null
        var textViewStateFontItemName: String? = null
        val textViewstate: FontItemViewState? = this.mTextViewState

        // A selected item gets the selected background with black text; an unselected item gets
        // the unselected background with white text.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (textViewstate != null) {
                // read textViewstate.fontItem.selected
                val textViewstateFontItemSelected: Boolean = textViewstate.fontItem.isSelected
                // read textViewstate.fontItem.selected ? R.drawable.background_selected_font_item : R.drawable.background_unselected_font_item
                textViewStateFontItemSelectedInt0 = if (textViewstateFontItemSelected) R.drawable.background_selected_font_item else R.drawable.background_unselected_font_item
                // read textViewstate.fontItem.typeFace
                textViewStateFontItemTypeFace = textViewstate.fontItem.typeFace
                // read textViewstate.fontItem.selected ? black : white
                textViewStateFontItemSelectedBooleanFalseBooleanTrue = if (textViewstateFontItemSelected) Color.BLACK else Color.WHITE
                // read textViewstate.fontItem.name
                textViewStateFontItemName = textViewstate.fontItem.name
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            this.container.setBackgroundResource(textViewStateFontItemSelectedInt0)
            // A null typeface leaves the text view's current typeface in place instead of
            // resetting it.
            if (textViewStateFontItemTypeFace != null) {
                this.textView.setTypeface(textViewStateFontItemTypeFace)
            }
            this.textView.setTextColor(textViewStateFontItemSelectedBooleanFalseBooleanTrue)
            TextViewBindingAdapter.setText(this.textView, textViewStateFontItemName)
        }
    }
    // No variable is accepted here; the state arrives only through setTextViewState.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }
    // Returns true while any dirty bit remains set.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    // Stores the state and then sets bit 0x1, so the next pass redraws the item from it.
    override fun setTextViewState(textViewState: FontItemViewState?) {
        this.mTextViewState = textViewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }
}
