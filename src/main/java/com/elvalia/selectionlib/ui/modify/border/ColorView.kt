/*
 * Draws a round color swatch: an inner disc in the swatch color at 0.8 of the radius, over a ring
 * disc at 0.9 of the radius that uses the selection color when selected and the button_active
 * color otherwise. The radius is half the width and the center sits at (radius, half height); an
 * 80×80 view gives center (40, 40), ring radius 36 and fill radius 32, leaving a 4-pixel ring.
 */
package com.elvalia.selectionlib.ui.modify.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.elvalia.selectionlib.R

class ColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.button_active)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0f
    private var centerY = 0f
    private var selected = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (selected) {
            canvas.drawCircle(
                radius,
                centerY,
                radius * 0.9f,
                selectedPaint
            )
        } else {
            canvas.drawCircle(
                radius,
                centerY,
                radius * 0.9f,
                unselectedPaint
            )
        }

        canvas.drawCircle(
            radius,
            centerY,
            radius * 0.8f,
            fillPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = w * 0.5f
        centerY = h * 0.5f
    }

    fun setColor(color: Int) {
        // Clears any shader first, since a shader on the paint would be drawn instead of the plain
        // color.
        fillPaint.shader = null
        fillPaint.color = color
        invalidate()
    }

    fun setSelectedColor(selected: Boolean, color: Int) {
        // The selection color is stored even when deselecting, but it is only drawn while selected
        // is true.
        selectedPaint.color = color
        this.selected = selected
        invalidate()
    }
}
