/*
 * An EditText that, in the OUTER_STROKE style with a nonzero strokeColor, draws its text twice
 * more on top of the normal pass: first as a thick stroke in strokeColor, then filled and lightly
 * stroked in the original text color. Those extra passes re-run the superclass onDraw after
 * setTextColor and paint changes, which would normally trigger invalidation or relayout. While
 * they run, the drawing flag turns the invalidate, postInvalidate and requestLayout overrides into
 * no-ops and makes the compound padding getters return values captured before the flag was set.
 */
package com.elvalia.selectionlib.ui.modify.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.elvalia.selectionlib.data.text.TextStyleType

class StrokedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Color of the outer stroke; 0 skips both extra passes even in OUTER_STROKE style.
     */
    private var strokeColor: Int = 0

    // True while onDraw redraws the text; suppresses invalidation and layout requests meanwhile.
    private var drawing: Boolean = false

    private var textStyleType: TextStyleType = TextStyleType.NORMAL
    private val strokeMiter = 5f
    private val strokeJoin = Paint.Join.ROUND
    private val strokeWidth = 5f
    /**
     * Left, right, top and bottom compound paddings in that order, captured in onDraw and returned
     * by the getters while drawing is true.
     */
    private var compoundPaddings = intArrayOf(0, 0, 0, 0)
    private var originalTextColor = Color.BLACK

    override fun getCompoundPaddingBottom(): Int {
        return if (!drawing) {
            super.getCompoundPaddingBottom()
        } else {
            compoundPaddings[3]
        }
    }

    override fun getCompoundPaddingLeft(): Int {
        return if (!drawing) {
            super.getCompoundPaddingLeft()
        } else {
            compoundPaddings[0]
        }
    }

    override fun getCompoundPaddingRight(): Int {
        return if (!drawing) {
            super.getCompoundPaddingRight()
        } else {
            compoundPaddings[1]
        }
    }

    override fun getCompoundPaddingTop(): Int {
        return if (!drawing) {
            super.getCompoundPaddingTop()
        } else {
            compoundPaddings[2]
        }
    }

    override fun postInvalidate() {
        if (!drawing) {
            super.postInvalidate()
        }
    }

    override fun postInvalidate(left: Int, top: Int, right: Int, bottom: Int) {
        if (!drawing) {
            super.postInvalidate(left, top, right, bottom)
        }
    }

    override fun invalidate() {
        if (!drawing) {
            super.invalidate()
        }
    }

    override fun invalidate(dirty: Rect?) {
        if (!drawing) {
            super.invalidate()
        }
    }

    override fun invalidate(l: Int, t: Int, r: Int, b: Int) {
        if (!drawing) {
            super.invalidate()
        }
    }

    override fun requestLayout() {
        if (!drawing) {
            super.requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Captured before drawing is set, so these getters still return the superclass values.
        compoundPaddings = intArrayOf(
            compoundPaddingLeft,
            compoundPaddingRight,
            compoundPaddingTop,
            compoundPaddingBottom
        )

        drawing = true

        val drawTextState : ()-> Unit = {
            super.onDraw(canvas)
        }

        when (textStyleType) {
            TextStyleType.OUTER_STROKE -> {
                // Saved because setTextColor(strokeColor) below replaces it; restoring it before
                // the second pass keeps the fill, and currentTextColor afterwards, in the caller's
                // color.
                originalTextColor = currentTextColor

                if (strokeColor != 0) {
                    canvas.save()

                    paint.style = Paint.Style.STROKE
                    paint.strokeJoin = strokeJoin
                    paint.strokeMiter = strokeMiter

                    setTextColor(strokeColor)

                    // 5 × 4 = 20 px; a stroke is centered on the glyph outline, so about 10 px
                    // extends outside the letters.
                    paint.strokeWidth = strokeWidth * 4

                    canvas.translate(0f, 0f)
                    drawTextState()

                    canvas.restore()

                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeJoin = strokeJoin
                    paint.strokeMiter = strokeMiter

                    setTextColor(originalTextColor)

                    paint.strokeWidth = strokeWidth

                    drawTextState()

                    // Resets the paint so the plain first pass of the next onDraw starts filled
                    // with no stroke width.
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = 0f
                }
            }
            else -> {

            }
        }

        drawing = false
    }

    /**
     * Only stored; it is used at the next onDraw, which this setter does not request.
     */
    fun setMagicStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setMagicTextColor(color: Int) {
        setTextColor(color)
    }

    fun setMagicTypeFace(typeface: Typeface) {
        setTypeface(typeface)
    }

    fun setTextStyleType(textStyleType: TextStyleType) {
        this.textStyleType = textStyleType
    }
}
