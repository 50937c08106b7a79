/*
 * Draws a round color swatch: a white disc, a slightly smaller disc in the item's color and, when
 * the item is selected, a gray ring with a white center. Radii are fractions of bounds.centerX(),
 * half the view's width, so the circles scale with width. bounds is refreshed in onSizeChanged,
 * and setColorItem parses the item's hex string into colorPaint and redraws.
 */
package com.elvalia.selectionlib.ui.modify.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.selectionlib.data.color.ColorItem

class TextColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val selectedInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val selectedRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.LTGRAY
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val bounds = RectF()
    private var colorItem : ColorItem = ColorItem()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For a 100 px wide view the base is 50: white disc 45, color disc 40, gray ring 25, inner
        // white 20, leaving a 5 px white border.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.centerX() * .9f, borderPaint)
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.centerX() * .8f, colorPaint)

        if (colorItem.isSelected) {
            canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                bounds.centerX() * .5f,
                selectedRingPaint
            )
            canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                bounds.centerX() * .4f,
                selectedInnerPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setColorItem(colorItem: ColorItem) {
        this.colorItem = colorItem
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // otherwise, after colorItem has already been replaced but before invalidate runs.
        colorPaint.color = Color.parseColor(colorItem.color.colorHex)
        invalidate()
    }
}
