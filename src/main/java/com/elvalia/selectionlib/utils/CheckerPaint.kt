/*
 * Builds one Paint whose shader repeats a 40-pixel tile holding two grey 20-pixel squares on a
 * transparent background, forming a checkerboard. The nested holder draws the tile once, when it
 * is first accessed, and the companion exposes that Paint through a Lazy, so callers read
 * instance.value and all of them share one Paint object.
 */
package com.elvalia.selectionlib.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader

class CheckerPaint {
    object CheckerPatternHolder {
        private const val CHECKER_SIZE = 40
        private const val CHECKER_COLOR = 0xFFCCCCCC.toInt()

        val paint: Paint

        init {
            val checkerBitmap = Bitmap.createBitmap(CHECKER_SIZE, CHECKER_SIZE, Bitmap.Config.ARGB_8888)
            val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = CHECKER_COLOR
            }
            val checkerBitmapCanvas = Canvas(checkerBitmap)

            // Two grey squares on a transparent tile; repeating the tile gives the checkerboard.
            val smallRect = Rect(0, 0, CHECKER_SIZE / 2, CHECKER_SIZE / 2)
            checkerBitmapCanvas.drawRect(smallRect, paintFill)

            // Moves the 20x20 square from (0,0)-(20,20) to (20,20)-(40,40), the diagonal quadrant,
            // so the other two quadrants stay transparent.
            smallRect.offset(CHECKER_SIZE / 2, CHECKER_SIZE / 2)
            checkerBitmapCanvas.drawRect(smallRect, paintFill)

            // REPEAT on both axes repeats the 40-pixel tile across any shape this paint fills.
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = BitmapShader(checkerBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }
        }
    }

    companion object {
        val instance = lazy {
            CheckerPatternHolder.paint
        }
    }
}
