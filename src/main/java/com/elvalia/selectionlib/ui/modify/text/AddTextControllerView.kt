/*
 * Provides an overlay editor for typing text and choosing its color, font, style and alignment.
 * Each control builds a new AddTextControllerViewState from the one held in the binding with
 * copy(), stores it back, and calls executePendingBindings so the layout updates at once. show()
 * loads a given state or the defaults, syncs the adapters' selections and asks for the keyboard.
 * Done keeps a copy of the state, calls hide(), which resets it, and then hands the copy to
 * applyListener. Keyboard-height callbacks show or hide the tool rows and move the color list
 * above the keyboard.
 */
package com.elvalia.selectionlib.ui.modify.text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.AddTextBinding

import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.color.ColorType
import com.elvalia.selectionlib.data.contract.KeyboardHeightListener
import com.elvalia.selectionlib.data.font.FontItem
import com.elvalia.selectionlib.data.font.FontProvider
import com.elvalia.selectionlib.data.modify.AlignmentType
import com.elvalia.selectionlib.data.text.TextColorProvider
import com.elvalia.selectionlib.data.text.TextStyleType
import com.elvalia.selectionlib.ui.modify.ColorRecyclerViewAdapter
import com.elvalia.selectionlib.utils.contrastTextColor
import com.elvalia.selectionlib.utils.invertColor

class AddTextControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KeyboardHeightListener {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned once in init from the inflated layout; addTextState on it is the single source of
     * the editor's current state.
     */
    val binding: AddTextBinding
    var applyListener: ((AddTextControllerViewState) -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    private var keyboardVisibilityListener: ((Boolean) -> Unit)? = null
    private var keyboardVisible = false

    //colors
    private val colorAdapter by lazy {
        ColorRecyclerViewAdapter().apply {
            // Copies the picked color into the state. The BACKGROUND style treats the pick as a
            // fill color, and any other style treats it as the text color. If the binding has no
            // state yet, the branch below stores null.
            colorSelectedListener = { colorType ->
                val prevState = binding.addTextState
                val state = prevState?.copy(textColor = colorType)
                if (state != null && state.textStyleType == TextStyleType.BACKGROUND) {
                    // if bg is active, color is for bg
                    selectedColorType = colorType
                    // With BACKGROUND active and WHITE picked, the fill becomes the parsed hex of
                    // WHITE. Because state already holds the picked color, the text color becomes
                    // its contrastTextColor() and the stroke becomes its invertColor().
                    binding.addTextState = state.copy(
                        backgroundColor = Color.parseColor(colorType.colorHex),
                        // invert colors
                        textColor = state.textColor.contrastTextColor(),
                        textStrokeColor = state.textColor.invertColor()
                    )
                } else {
                    // Outside BACKGROUND the stroke is the inverse of the picked text color, and
                    // the fill is cleared to 0.
                    binding.addTextState = state?.copy(
                        textStrokeColor = colorType.invertColor(),
                        backgroundColor = DEFAULT_FLAG
                    )
                }
                binding.executePendingBindings()
            }
        }
    }

    //fonts
    private val fontAdapter by lazy {
        FontListAdapter().apply {
            listener = { fontItem: FontItem ->
                val prevState = binding.addTextState
                val typeFace = FontProvider.loadTypeface(context, fontItem.id)
                binding.addTextState = prevState?.let {
                    // Writes the loaded typeface onto the FontItem the adapter passed in, so that
                    // object now carries it wherever it is referenced.
                    fontItem.typeFace = typeFace
                    it.copy(fontItem = fontItem)
                }
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Written only in the BACKGROUND branch of the color callback.
     */
    private var selectedColorType = ColorType.WHITE

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.view_add_text_controller, this, true
        )
        // Hiding first also stores a default state, so the copy() calls in the listeners below
        // have a non-null state to work from.
        hide()

        binding.editTextNewText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // update view state
                val prevViewState = binding.addTextState
                // Each edit replaces only initialText, so the style choices made so far are kept.
                binding.addTextState = prevViewState?.copy(initialText = s.toString())
                binding.executePendingBindings()
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) = Unit
        })

        binding.colorAdapter = colorAdapter
        binding.fontAdapter = fontAdapter
        // Loads the font list once here; show() reloads it if the ids have changed since then.
        fontAdapter.fonts = FontProvider.getFonts(context)
        fontAdapter.notifyDataSetChanged()
        //onClicks
        binding.alignCenterButton.setOnClickListener {
            binding.addTextState = binding.addTextState?.copy(alignmentType = AlignmentType.CENTER)
            binding.executePendingBindings()
        }
        binding.cancelButton.setOnClickListener { cancelListener?.invoke() }
        binding.fontButton.setOnClickListener {
            // Each tap moves to the next style: NORMAL, FONT, OUTLINE, BACKGROUND, then back to
            // NORMAL. A missing style starts at NORMAL.
            binding.addTextState = binding.addTextState?.copy(
                textStyleType = when (binding.addTextState?.textStyleType) {
                    TextStyleType.NORMAL -> TextStyleType.FONT
                    TextStyleType.FONT -> TextStyleType.OUTLINE
                    TextStyleType.OUTLINE -> TextStyleType.BACKGROUND
                    TextStyleType.BACKGROUND -> TextStyleType.NORMAL
                    else -> TextStyleType.NORMAL
                }
            )

            binding.executePendingBindings()
        }
        binding.alignLeftButton.setOnClickListener {
            // Cycles LEFT, CENTER, RIGHT and back to LEFT. Unlike alignCenterButton, which always
            // sets CENTER, this button advances from the current value.
            binding.addTextState = binding.addTextState?.copy(
                alignmentType = when (binding.addTextState?.alignmentType) {
                    AlignmentType.LEFT -> AlignmentType.CENTER
                    AlignmentType.CENTER -> AlignmentType.RIGHT
                    AlignmentType.RIGHT -> AlignmentType.LEFT
                    else -> AlignmentType.LEFT
                }
            )
            binding.executePendingBindings()
        }
        binding.doneButton.setOnClickListener {
            //clear focus
            binding.editTextNewText.clearFocus()

            // Read before hide(), because hide() replaces the binding's state with a default one.
            // Reading it afterwards would hand the listener blank text.
            val state = binding.addTextState

            // add invisible
            hide()

            // Nothing is reported when the binding held no state.
            state?.let {
                applyListener?.invoke(it)
            }
        }
    }

    fun show(state: AddTextControllerViewState? = null) {
        visibility = VISIBLE
        // Fonts downloaded since the list was last read are listed too. A changed list first drops
        // the selection, whose position would no longer match.
        val fonts = FontProvider.getFonts(context)
        // Compares only the ordered id lists, so a reorder also counts as a change, while renamed
        // items with the same ids do not.
        if (fonts.map { it.id } != fontAdapter.fonts.map { it.id }) {
            fontAdapter.selectPosition(RecyclerView.NO_POSITION)
            fontAdapter.fonts = fonts
            fontAdapter.notifyDataSetChanged()
        }
        // A null argument opens the editor with defaults but leaves the adapters' current
        // selections untouched.
        val newState = state ?: AddTextControllerViewState()
        state?.let {
            // Selects the first palette entry whose color equals the state's text color. If none
            // matches, indexOfFirst gives -1 and that is passed on.
            colorAdapter.selectItem(TextColorProvider.getTextColors().indexOfFirst { colorType ->
                colorType.color == state.textColor
            })

            val indexOfFont = FontProvider.getFonts(context).indexOfFirst { fontItem ->
                fontItem.id == state.fontItem?.id
            }

            // The font selection changes only on a match, so a font absent from the list keeps
            // whatever was selected before.
            if (indexOfFont != -1) {
                fontAdapter.selectPosition(indexOfFont)
            }
        }

        binding.addTextState = newState
        binding.executePendingBindings()
        binding.editTextNewText.run {
            isEnabled = true
            // The soft keyboard is requested only if the field actually took focus.
            if (this.requestFocus()) {
                val inputManager = this@AddTextControllerView.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
                inputManager?.showSoftInput(binding.editTextNewText, InputMethodManager.SHOW_IMPLICIT)
            }
            // Puts the cursor after any existing text so typing continues at its end.
            text?.let { setSelection(it.length) }
        }
    }

    fun hide() {
        // add invisible
        visibility = GONE

        // Clears the text and styling so the next show() without an argument starts fresh.
        binding.addTextState = AddTextControllerViewState()
        binding.executePendingBindings()

        binding.editTextNewText.clearFocus()

        // hide keyboard
        binding.editTextNewText.clearFocus()
        val inputManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(binding.editTextNewText.windowToken, 0)
    }

    fun setOnCancelListener(onCancelClicked: () -> Unit) {
        cancelListener = onCancelClicked
    }

    fun setOnApplyListener(onApplyClicked: (AddTextControllerViewState) -> Unit) {
        applyListener = onApplyClicked
    }

    /**
     * Hides the tool rows and color list while the keyboard is closed. While it is open, they are
     * shown and the list's bottom margin is set to the reported height; for example, a height of
     * 800 lifts the list 800 pixels above the bottom.
     */
    override fun onKeyboardHeightChanged(previousKeyboardHeight: Int, isVisible: Boolean, flag: Boolean) {
        keyboardVisibilityListener?.invoke(isVisible)

        val visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
        binding.toolContainer.visibility = visibility
        binding.textColorsRecyclerView.visibility = visibility

        if (isVisible) {
            binding.textColorsRecyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = previousKeyboardHeight
            }
        } else {
            binding.textColorsRecyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = 0
            }
        }
    }

    fun setOnKeyboardVisibilityChangeListener(onKeyboardVisibilityChanged: (isVisible: Boolean) -> Unit) {
        keyboardVisibilityListener = onKeyboardVisibilityChanged
    }

    fun resetSelections() {
        // Selects the first font and the first color without changing the stored state.
        fontAdapter.selectPosition(0)
        colorAdapter.selectItem(0)
    }
}
