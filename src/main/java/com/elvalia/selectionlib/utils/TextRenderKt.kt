/*
 * Draws a TextModel in three passes: background, then stroke, then fill. Each pass applies
 * motionMatrix, and the text passes then apply textMatrix. The fill is drawn last, so it paints
 * over the stroke. StaticLayouts are cached in LayoutCache under the model's layout key plus
 * "_stroke" or "_front", so stroke and fill layouts of one model never share an entry.
 */
package com.elvalia.selectionlib.utils

import android.graphics.Canvas
import android.graphics.Matrix
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.withSave
import com.elvalia.selectionlib.data.text.TextModel
import kotlin.math.abs

fun Canvas.drawTextModel(textModel: TextModel, motionMatrix: Matrix) {
    // A negative width or empty text draws nothing; a zero width still draws.
    if (textModel.textWidth < 0 || textModel.text.isEmpty()) {
        return
    }
    // Each withSave restores the canvas afterwards, so matrices from one pass do not leak into the
    // next.
    this.withSave {
        this.concat(motionMatrix)

        if (textModel.shouldDrawBackground()) {
            val backgroundMatrix = textModel.backgroundMatrix
            this.withSave {
                this.concat(backgroundMatrix)
                // The 5-unit corner radii are measured in the space after backgroundMatrix.
                this.drawRoundRect(
                    textModel.backgroundRectF, 5f, 5f, textModel.backgroundPaint
                )
            }
        }
    }
    this.withSave {
        this.concat(motionMatrix)

        if (textModel.shouldDrawStroke()) {
            val staticLayout = createStaticLayout(
                textModel.geLayoutKey() + "_stroke",
                textModel.text,
                textModel.strokeTextPaint,
                textModel.textWidth.toInt(),
                textModel.alignment
            )
            val textMatrix = textModel.textMatrix
            this.withSave {
                this.concat(textMatrix)
                staticLayout.draw(this)
            }
        }
    }
    this.withSave {
        this.concat(motionMatrix)

        val staticLayout = createStaticLayout(
            textModel.geLayoutKey() + "_front",
            textModel.text,
            textModel.textPaint,
            textModel.textWidth.toInt(),
            textModel.alignment
        )
        val textMatrix = textModel.textMatrix
        this.withSave {
            this.concat(textMatrix)
            staticLayout.draw(this)
        }
    }
}

/**
 * Looks up the key only: a hit returns the cached layout even if the text, paint or width has
 * changed. A width such as -120 builds at 120 through abs. A line spacing multiplier of 0.8 packs
 * lines closer than the font's height.
 */
fun createStaticLayout(
    key: String,
    text: String,
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment
): StaticLayout = LayoutCache.cache[key] as StaticLayout? ?: StaticLayout
    .Builder
    .obtain(
        text, 0, text.length, paint, abs(width)
    )
    .setAlignment(alignment)
    .setLineSpacing(0f, 0.8f)
    .setIncludePad(false)
    .build().also {
        // Stores the new layout; once 50 entries exist, the least recently used one is evicted.
        LayoutCache.cache.put(key, it)
    }

/**
 * Uses the same key and arguments as the fill pass, so it returns the layout that drawTextModel
 * draws.
 */
fun createFrontLayout(textModel: TextModel) = createStaticLayout(
    textModel.geLayoutKey() + "_front",
    textModel.text,
    textModel.textPaint,
    textModel.textWidth.toInt(),
    textModel.alignment
)
