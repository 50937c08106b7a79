/*
 * Shows a cut-out image framed by a border path, fits it into the view, and lets the user place,
 * move, scale and rotate text over it before exporting a bitmap. updateClipRect is the layout
 * step: it pads the border path's bounds into resultRect, builds imageMatrix to centre those
 * bounds in the view, maps them to the on-screen clipRect, and then passes both to containerData
 * and the text controller. onDraw and getResult draw the border, source and mask through the same
 * SRC_IN layering, onDraw to the screen and getResult into a bitmap sized by resultRect. Touches
 * first pick a text and then drive scale, scroll and rotate detectors that change the active text.
 * The border path must be filled before prepareResult or refresh, since an empty path leaves
 * resultRect empty and getResult then returns null.
 */
package com.elvalia.selectionlib.ui.modify

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat

import com.elvalia.selectionlib.data.ConstantsKt
import com.elvalia.selectionlib.data.draw.ContainerData
import com.elvalia.selectionlib.data.draw.SerializablePath
import com.elvalia.selectionlib.data.gesture.result.RotateGestureDetector
import com.elvalia.selectionlib.data.result.ResultViewSavedState
import com.elvalia.selectionlib.data.text.TextModel
import com.elvalia.selectionlib.data.text.TextModelController
import com.elvalia.selectionlib.utils.CheckerPaint
import com.elvalia.selectionlib.utils.drawTextModel
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState
import com.elvalia.sticker.StickerView

class ResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * SRC_IN keeps the drawn pixels only where the destination already has alpha, which is how the
     * mask is laid over the source here, in onDraw and in getResult.
     */
    private val maskPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
    /**
     * Maps source-bitmap and path coordinates to view coordinates, and is rebuilt by
     * updateClipRect whenever the layout changes.
     */
    private val imageMatrix = Matrix()
    /**
     * The padded path bounds in view coordinates, which onDraw clips to.
     */
    private val clipRect = RectF()
    private val viewRect = RectF()
    /**
     * The padded path bounds in bitmap coordinates, rounded to whole pixels, which give the size
     * of the exported bitmap.
     */
    private val resultRect = Rect()


    var onClipRectangleChanged: ((RectF) -> Unit)? = null
    var onEditTextClicked: ((TextModel) -> Unit)? = null

    var onInitEmojiListener: (() -> Unit)? = null

    var sourceBitmap: Bitmap? = null
    var maskBitmap: Bitmap? = null

    /**
     * The source cut by an edited mask (alpha only, as the adjust screen gives it), the way the
     * crop screen cuts: it becomes the mask drawn over the source, so erased pixels are
     * transparent and kept ones keep the source's colours.
     */
    var resultBitmap: Bitmap?
        get() = maskBitmap
        set(mask) {
            val source = sourceBitmap
            // The cut bitmap has the source's size; if either bitmap is missing, the mask is
            // stored unchanged.
            maskBitmap = if (mask == null || source == null) mask else
                Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).also {
                    val cutCanvas = Canvas(it)
                    cutCanvas.drawBitmap(mask, 0f, 0f, null)
                    cutCanvas.drawBitmap(source, 0f, 0f, maskPaint)
                }
        }
    private val drawPath: SerializablePath = SerializablePath()
    /**
     * Returns the same path instance, so callers can edit it in place and then call refresh.
     */
    val borderPath: SerializablePath get() = drawPath


    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // A stroke width of zero means onDraw and getResult skip the border entirely.
        strokeWidth = 0f
        color = ConstantsKt.getCOLORS()[0]
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * The border width as set by the caller; borderPaint.strokeWidth holds the value derived from
     * it for the current matrix.
     */
    private var borderWidth = 0f


    private val stickerMatrix = Matrix()
    /**
     * Stickers are drawn only into getResult's bitmap, not in onDraw.
     */
    private val stickerViews: ArrayList<StickerView> = arrayListOf()

    val textController = TextModelController()

    val containerData = ContainerData.empty()

    private val scaleDetector: ScaleGestureDetector
    /**
     * Returns the derived stroke width truncated to an Int, not the raw borderWidth.
     */
    fun getBorderWith(): Int {
        return borderPaint.strokeWidth.toInt()
    }

    /**
     * Divides the raw width by the matrix's scale, sqrt(scaleX² + skewY²), and then multiplies by
     * densityDpi / 160. For example, a width of 4 with a matrix scale of 2 at 320 dpi gives 4 / 2
     * × 2 = 4.
     */
    private fun Matrix.computeScaledBorderWidth(): Float {
        val value = borderWidth
        val scalePixel = com.elvalia.selectionlib.utils.MatrixUtils.values
        this.getValues(scalePixel)
        val scaleX = scalePixel[Matrix.MSCALE_X]
        val skewY = scalePixel[Matrix.MSKEW_Y]
        val rScale = kotlin.math.sqrt(skewY.toDouble() * skewY + scaleX * scaleX).toFloat()
        val scaledValue = value / rScale
        return scaledValue * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())

    }


    private val gestureDetector: GestureDetector

    private val rotateDetector: RotateGestureDetector

    val numberOfTexts: Int
        get() = textController.textModels.size

    fun setStickerViews(newStickerViews: List<StickerView>) {
        stickerViews.clear()
        stickerViews.addAll(newStickerViews)
    }


    @UiThread
    fun setBorderColor(@ColorInt color: Int) {
        borderPaint.color = color
        invalidate()
    }

    @UiThread
    fun setBorderWith(borderWidth: Float) {
        this.borderWidth = borderWidth
        // The stroke is derived from the current matrix, and the layout is then redone because the
        // stroke width pads the bounds that updateClipRect measures.
        borderPaint.strokeWidth = imageMatrix.computeScaledBorderWidth()
        updateClipRect()
    }

    @UiThread
    fun getResult(): Bitmap? {
        // The rect is empty until updateClipRect has run with a non-empty path, so nothing can be
        // exported before layout.
        if (resultRect.isEmpty) return null

        val localImageMatrix = Matrix(imageMatrix)
        // Moves the clip rect's top-left corner to the origin so that the export starts at the
        // visible edge.
        localImageMatrix.postTranslate(-clipRect.left, -clipRect.top)

        // Converts view pixels back to bitmap pixels. For example, a resultRect width of 500 and a
        // clipRect width of 250 give a factor of 2.
        val width = resultRect.width() / clipRect.width()
        localImageMatrix.postScale(width, width)


        var resultBitmap: Bitmap? = null

        // Without a mask, nothing is created and null is returned.
        maskBitmap?.let {

            resultBitmap = Bitmap.createBitmap(
                resultRect.width(),
                resultRect.height(),
                Bitmap.Config.ARGB_8888
            )

            resultBitmap?.let { resultBitmap ->
                val resultCanvas = Canvas(resultBitmap)
                resultCanvas.concat(localImageMatrix)
                if (borderPaint.strokeWidth != 0f)
                    resultCanvas.drawPath(drawPath, borderPaint)

                // The layer keeps SRC_IN from compositing against the border stroke already drawn
                // below; the mask only combines with the source drawn inside the same layer.
                resultCanvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
                sourceBitmap?.let { bitmap ->
                    resultCanvas.drawBitmap(bitmap, 0f, 0f, null)
                }
                maskBitmap?.let { bitmap ->
                    resultCanvas.drawBitmap(bitmap, 0f, 0f, maskPaint)
                }
                resultCanvas.restore()


                resultCanvas.save()
                stickerViews.forEach { stickerView ->
                    stickerMatrix.set(stickerView.stickerData.canvasMatrix)
                    stickerMatrix.postScale(
                        resultRect.width().toFloat() / clipRect.width(),
                        resultRect.width() / clipRect.width()
                    )
                    resultCanvas.setMatrix(stickerMatrix)
                    stickerView.stickerBitmap?.let { stickerBitmap ->
                        resultCanvas.drawBitmap(
                            stickerBitmap,
                            stickerView.stickerData.xPos,
                            stickerView.stickerData.yPos,
                            stickerView.stickerPaint
                        )
                    }
                }
                resultCanvas.restore()


                // Text is laid out in view coordinates, so it gets its own matrix that shifts and
                // scales about resultRect's top-left corner, not localImageMatrix.
                val textMatrix = Matrix()
                textMatrix.setTranslate(
                    resultRect.left - clipRect.left,
                    resultRect.top - clipRect.top
                )
                val xScale = resultRect.width().toFloat() / clipRect.width()
                val yScale = resultRect.width().toFloat() / clipRect.width()
                textMatrix.postScale(xScale, yScale, resultRect.left.toFloat(), resultRect.top.toFloat())
                textController.textModels.forEach { textModel ->
                    resultCanvas.drawTextModel(textModel, textMatrix)
                }
            }
        }

        return resultBitmap
    }

    /** Lays the result out for the current bitmaps and border path. */
    fun prepareResult() = updateClipRect()

    /** Lays the result out again after the mask or the border path changed. */
    fun refresh() = updateClipRect()

    /**
     * Adds the editor's text as a new text model, or updates the text it was opened for.
     */
    fun applyText(state: AddTextControllerViewState) {
        val textId = state.initialTextModelId
        // Updates the text only if the controller still knows the id. Otherwise the text is added
        // as new, but only when it is non-empty; empty text with no matching model changes
        // nothing.
        if (textId != null && textController.getAddTextControllerViewState(textId) != null) {
            textController.updateTextModel(textId, state)
        } else if (!state.initialText.isNullOrEmpty()) {
            // Takes the next id from the counter and advances it, then stores that id in the
            // state, so later edits of this text find it through initialTextModelId.
            val newTextId = TextModelController.textIdCounter++
            textController.addText(newTextId, state.copy(initialTextModelId = newTextId), null, containerData)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        // Everything outside the fitted result area stays undrawn, and the checkerboard fills the
        // area behind transparent pixels.
        canvas.clipRect(clipRect)
        canvas.drawPaint(CheckerPaint.instance.value)

        // The outer layer carries imageMatrix for the border and the image; the inner layer
        // isolates SRC_IN in the same way as in getResult. Both layers are closed by the two
        // restores before the text is drawn.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        canvas.concat(imageMatrix)
        if (borderPaint.strokeWidth != 0f)
            canvas.drawPath(drawPath, borderPaint)

        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        sourceBitmap?.let { source ->
            canvas.drawBitmap(source, 0f, 0f, null)
        }
        maskBitmap?.let { mask ->
            canvas.drawBitmap(mask, 0f, 0f, maskPaint)
        }
        canvas.restore()
        canvas.restore()

        // An identity matrix is used here, so text positions are in the same view coordinates that
        // onTouchEvent passes to activateText.
        textController.textModels.forEach { textModel ->
            canvas.drawTextModel(textModel, Matrix())
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var wantsTouch = false
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val y = event.y
                    // A press selects the text under the finger, if there is one, before the
                    // detectors see the event, so any gesture acts on that text.
                    textController.activateText(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    invalidate()
                }
            }
            // All three detectors are called before their results are combined, because joining
            // the calls directly with || would skip the later detectors once an earlier one
            // returned true.
            val didScale = scaleDetector.onTouchEvent(event)
            val didScroll = gestureDetector.onTouchEvent(event)
            val didRotate = rotateDetector.onTouchEvent(event)
            // onDown in gestureDetector returns true, so a press is always claimed and the
            // following move and up events reach this view.
            wantsTouch = didScale || didScroll || didRotate
        }
        return wantsTouch
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // viewRect is the area into which updateClipRect fits the result.
        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())

        updateClipRect()
    }


    override fun onSaveInstanceState(): Parcelable? {
        // Only the image matrix and the border width are saved; the bitmaps, the path and the
        // texts are not part of this state. If the superclass returns no state, nothing is saved.
        return super.onSaveInstanceState()?.let { superState ->
            ResultViewSavedState(superState).apply {
                this.imageMatrix = this@ResultView.imageMatrix
            }.also { savedState ->
                savedState.borderWidth = borderWidth
            }
        }
    }

    override fun onRestoreInstanceState(c: Parcelable?) {
        if (c is ResultViewSavedState) {
            super.onRestoreInstanceState(c.superState)
            // Before the first layout the matrix would be overwritten by the layout pass, so the
            // restore is deferred to a layout listener that runs once and then removes itself.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)

                        imageMatrix.set(c.imageMatrix)
                        borderWidth = c.borderWidth
                        // The stroke width is recomputed from the restored matrix rather than
                        // saved, because it depends on both the matrix scale and the screen
                        // density.
                        borderPaint.strokeWidth = imageMatrix.computeScaledBorderWidth()
                        invalidate()
                    }
                })
            } else {
                imageMatrix.set(c.imageMatrix)
                borderWidth = c.borderWidth
                borderPaint.strokeWidth = imageMatrix.computeScaledBorderWidth()
                invalidate()
            }
        } else {
            super.onRestoreInstanceState(c)
        }
    }


    private fun updateClipRect() {
        // With an empty path, resultRect, clipRect and imageMatrix keep their previous values.
        if (drawPath.isEmpty) return
        val boundRect = RectF()
        drawPath.computeBounds(boundRect, true)
        // The bounds are padded by the stroke on every side, so the border is not clipped off at
        // the edges.
        boundRect.left -= borderPaint.strokeWidth
        boundRect.top -= borderPaint.strokeWidth
        boundRect.right += borderPaint.strokeWidth
        boundRect.bottom += borderPaint.strokeWidth
        boundRect.round(resultRect)

        // The scale is the largest one at which the padded bounds fit the view. For example, a
        // 1000×800 view and 500×200 bounds give min(2, 4) = 2.
        val scale = minOf(
            viewRect.width() / boundRect.width(),
            viewRect.height() / boundRect.height()
        )

        imageMatrix.run {
            setTranslate(-boundRect.left, -boundRect.top)
            postScale(scale, scale)
            // Centres the scaled bounds. In the example above they become 1000×400, so the offsets
            // are (0, 200).
            postTranslate(
                (viewRect.width() - boundRect.width() * scale) / 2f,
                (viewRect.height() - boundRect.height() * scale) / 2f
            )
        }

        imageMatrix.mapRect(clipRect, boundRect)


        // The callback receives the same RectF instance that the view keeps using.
        onClipRectangleChanged?.invoke(clipRect)

        //prepare for text and draw
        containerData.updateContainerData(clipRect, imageMatrix)

        textController.updateContainerData(containerData)

        invalidate()
    }

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && !isHardwareAccelerated) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        // The scale gesture changes only the active text but always returns true, so with no
        // active text the gesture is still consumed.
        scaleDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                    if (textController.activeTextId != null) {
                        val scaleFactor = scaleGestureDetector.scaleFactor
                        val focusX = scaleGestureDetector.focusX
                        val focusY = scaleGestureDetector.focusY
                        textController.scaleActiveText(scaleFactor, focusX, focusY)
                    }
                    invalidate()
                    return true
                }
            }
        )

        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent?): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // GestureDetector reports the distance as the previous position minus the
                    // current one, so the values are negated to move the text with the finger.
                    textController.scrollActiveText(-distanceX, -distanceY)
                    invalidate()
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    var result = false
                    if (e != null) {
                        val activeTextModel = textController.activeTextModel
                        // A tap opens the editor only when it lands inside the text that is
                        // already active.
                        if (activeTextModel != null && activeTextModel.contains(
                                e.x,
                                e.y
                            )
                        ) {
                            onEditTextClicked?.invoke(textController.activeTextModel!!)
                            result = true
                        }
                    }
                    return result
                }
            })

        rotateDetector = RotateGestureDetector(
            context,
            object : RotateGestureDetector.SimpleOnRotateGestureListener() {
                override fun onRotate(detector: RotateGestureDetector): Boolean {
                    // The rotation delta's sign is flipped before it is applied to the active
                    // text.
                    textController.rotateActiveText(-detector.rotationDegreesDelta)
                    invalidate()
                    return true
                }
            }
        )

        // The border starts with zero width, so no border is stroked until setBorderWith or a
        // restored state sets a width.
        borderWidth =
            (0f) * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }

}
