/*
 * A custom View that lets the user paint or erase a selection mask over a source image, with pinch
 * zoom and two-finger panning. The image is shown through transformMatrix. Each finished stroke is
 * drawn in image pixels into an ALPHA_8 result bitmap through resultCanvas and logged in
 * currentDrawingDataList, so redrawMask can rebuild the result from the base mask plus that list
 * after an undo or a restore. setSrcBitmap must come before setMaskBitmap, because the result
 * bitmap is only created when a source exists. getBorderPath traces the outline of the result with
 * OpenCV contours.
 */
package com.elvalia.selectionlib.ui.modify.maskedit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.content.ContextCompat

import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.data.draw.DrawingData
import com.elvalia.selectionlib.data.draw.SerializablePath
import com.elvalia.selectionlib.data.gesture.maskedit.DragGesture
import com.elvalia.selectionlib.data.gesture.maskedit.DrawGesture
import com.elvalia.selectionlib.data.gesture.maskedit.GestureHandler
import com.elvalia.selectionlib.data.gesture.maskedit.ScaleGesture
import com.elvalia.selectionlib.utils.CheckerPaint

import com.elvalia.selectionlib.R

import java.util.Stack

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class ModifyView
@JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), DrawGesture.Listener, DragGesture.Listener,
  ScaleGesture.Listener {

  // Called with the undo count and the redo count after a new stroke or an undo; a new stroke
  // always reports zero redo.
  var onUndoRedoCountChange: ((Int, Int) -> Unit)? = null
  var translateRunnable: TranslateRunnable? = null
  // Reset to zero whenever keepInBounds posts a new TranslateRunnable.
  var translateAnimationCount = 0

  // Set to true by every committed stroke.
  var hasUnsavedChanges: Boolean = false
  private var srcBitmap: Bitmap? = null
  private var maskBitmap: Bitmap? = null
  private var resultBitmap: Bitmap? = null
  private var resultCanvas: Canvas? = null
  private val imageRect = RectF()
  // Maps image pixels to view pixels; its inverse converts the on-screen brush size into image
  // pixels.
  private val transformMatrix = Matrix()
  private val viewRect = RectF()
  private val transformedImageRect = RectF()
  private val borderPath = SerializablePath()
  // With SRC_IN the tint only lands where the layer already has alpha, which is the result bitmap
  // plus the live stroke; an alpha of 170 out of 255 lets the image show through.
  private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    color = ContextCompat.getColor(context, R.color.mask_selection_color)
    alpha = 170
  }

  private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val maxThicknessProgress = context.resources.getInteger(R.integer.maxThicknessProgress)
  private val initialThicknessProgress =
    context.resources.getInteger(R.integer.initialThicknessProgress)
      .toFloat()
  // A fraction of baseBrushRadius, set only through setBrushSize.
  var brushPercent = 0.3f
    private set

  private val gestureHandler = GestureHandler(this)

  private var minScale = 1.0f
  private var maxScale = 1.0f

  // In view pixels, this is one fifth of the shorter image side times minScale. For example, an
  // 800 px short side at minScale 0.5 gives 80.
  private var baseBrushRadius = 1.0f
  private var brushRadius = 1.0f

  private val lastTransformMatrix = Matrix()
  private val inverseMatrix = Matrix()

  // The strokes currently applied, in order; redrawMask replays them, and undo pops from the end.
  val currentDrawingDataList = arrayListOf<DrawingData>()
  val currentRedoDrawingDataList = arrayListOf<DrawingData>()

  // Every committed stroke is also pushed here, and undo leaves this stack unchanged.
  val drawingHistory = Stack<DrawingData>()

  private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

  // Swapping the xfermode makes the live preview erase (CLEAR) or paint, to match how the stroke
  // will be committed.
  var brushType = BrushType.PAINT
    set(value) {
      field = value

      when (field) {
        BrushType.PAINT -> {
          strokePaint.xfermode = null
        }
        BrushType.CLEAR -> {
          strokePaint.xfermode = clearXfermode
        }
      }

      invalidate()
    }

  // Used by gestureHandler.onDraw for the live stroke preview, while drawPaint commits strokes to
  // resultCanvas; both widths are in image pixels.
  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
  }

  private val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
  }

  // A reused buffer for Matrix.getValues.
  private val matrixValues = FloatArray(9)

  override fun onBoundaryMayChange() {
    keepInBounds(true)
  }

  // On each axis, centres the image if it fits in the view, or else pulls a gapping edge back to
  // the view edge. For example, with a view 1000 wide and an image 600 wide at left 100, xTrans =
  // (1000 - 600) / 2 - 100 = 100. With an image wider than the view at left 50, xTrans = -50.
  private fun keepInBounds(animate: Boolean) {
    var xTrans = 0f
    var yTrans = 0f

    val px = RectF(0f, 0f, imageRect.width(), imageRect.height())
    transformMatrix.mapRect(px)

    if (viewRect.width() < px.width()) {
      if (px.left > viewRect.left) xTrans = viewRect.left - px.left
      if (px.right < viewRect.right) xTrans = viewRect.right - px.right
    } else {
      xTrans = (viewRect.width() - px.width()) / 2 - px.left
    }

    if (viewRect.height() < px.height()) {
      if (px.top > viewRect.top) yTrans = viewRect.top - px.top
      if (px.bottom < viewRect.bottom) yTrans = viewRect.bottom - px.bottom
    } else {
      yTrans = (viewRect.height() - px.height()) / 2 - px.top
    }

    transformMatrix.getValues(matrixValues)

    // At minimum scale (within 0.01) the correction is applied at once. Otherwise it is only
    // applied when animate is true, through a fresh TranslateRunnable, after any pending one is
    // cancelled.
    if (matrixValues[Matrix.MSCALE_X] > minScale - 0.01f &&
      matrixValues[Matrix.MSCALE_X] < minScale + 0.01f
    ) {
      transformMatrix.postTranslate(xTrans, yTrans)
      invalidate()
    } else if (animate) {
      translateAnimationCount = 0
      translateRunnable?.let { removeCallbacks(it) }
      translateRunnable = TranslateRunnable(this, xTrans, yTrans)
      post(translateRunnable)
    }
  }

  // Clears the result, copies in the base mask, then replays every stroke in order, so later CLEAR
  // strokes erase earlier paint. drawPaint keeps the last stroke's width and mode afterwards, and
  // onMaskPathReady resets both.
  fun redrawMask() {
    drawPaint.xfermode = clearXfermode
    resultCanvas?.drawPaint(drawPaint)
    maskBitmap?.let { resultCanvas?.drawBitmap(it, 0f, 0f, bitmapPaint) }
    drawPaint.xfermode = null

    //draw history
    resultCanvas?.let { canvas ->
      setLayerType(LAYER_TYPE_SOFTWARE, null)
      currentDrawingDataList.forEach { drawingData ->
        drawPaint.strokeWidth = drawingData.strokeWidth
        when (drawingData.brushType) {
          BrushType.PAINT -> {
            drawPaint.xfermode = null
          }
          BrushType.CLEAR -> {
            drawPaint.xfermode = clearXfermode
          }
        }

        // draw
        canvas.drawPath(drawingData.path, drawPaint)
      }
      setLayerType(LAYER_TYPE_HARDWARE, null)
    }
    invalidate()
  }

  // For example, a 2000x1000 image in a 1080x1920 view gives scaleX 0.54 and scaleY 1.92, so
  // minScale is 0.54, maxScale is 2.7, px is 0 and py is (1920 - 540) / 2 = 690.
  private fun fitImageToView() {
    if (srcBitmap == null) return
    val srcBitmap = srcBitmap!!

    imageRect.set(0f, 0f, srcBitmap.width.toFloat(), srcBitmap.height.toFloat())

    val scaleX = viewRect.width() / imageRect.width()
    val scaleY = viewRect.height() / imageRect.height()

    val minScale1 = kotlin.math.min(scaleX, scaleY)
    minScale = minScale1
    maxScale = minScale1 * 5f

    val baseSize =
      kotlin.math.min(srcBitmap.width, srcBitmap.height)

    baseBrushRadius =
      (baseSize / 5f) *
        minScale

    val px = (viewRect.width() - imageRect.width() * minScale1) / 2f
    val py = (viewRect.height() - imageRect.height() * minScale1) / 2f

    val matrix = transformMatrix
    matrix.setScale(minScale, minScale)
    matrix.postTranslate(px, py)

    lastTransformMatrix.set(matrix)

    matrix.mapRect(transformedImageRect, imageRect)

    invalidate()
  }

  // After concat, everything is drawn in image pixels. saveLayer isolates the result and the
  // stroke, so maskPaint tints only them and not the source bitmap; restore composites the layer.
  override fun onDraw(canvas: Canvas) {
    canvas.drawPaint(CheckerPaint.instance.value)

    canvas.concat(transformMatrix)
    canvas.clipRect(imageRect)

    srcBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    canvas.saveLayer(imageRect, null, Canvas.ALL_SAVE_FLAG)

    resultBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }

    gestureHandler.onDraw(canvas, strokePaint)
    canvas.drawPaint(maskPaint)
    canvas.restore()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Always returns true, so the handler receives the whole event sequence.
    gestureHandler.handleOnTouch(event, transformMatrix)
    return true
  }

  // A pan is not animated: at minimum scale it re-centres at once, and while zoomed no bounds
  // correction happens.
  override fun onTwoFingerScrollEvent(x: Float, y: Float) {
    transformMatrix.postTranslate(x, y)
    keepInBounds(false)
    postInvalidate()
  }

  // The brush width is converted into image pixels through the inverse matrix, so a width of 80
  // view pixels at scale 0.5 becomes 160.
  override fun onMaskPathReady(path: SerializablePath) {
    val invertedM = inverseMatrix.apply {
      transformMatrix.invert(this)
    }

    // draw
    val strokeWidth = invertedM.mapRadius(brushRadius)
    drawPaint.strokeWidth = strokeWidth

    when (brushType) {
      BrushType.PAINT -> {
        drawPaint.xfermode = null
      }
      BrushType.CLEAR -> {
        drawPaint.xfermode = clearXfermode
      }
    }

    setLayerType(LAYER_TYPE_SOFTWARE, null)
    resultCanvas?.drawPath(path, drawPaint)
    setLayerType(LAYER_TYPE_HARDWARE, null)

    // log
    currentDrawingDataList.add(DrawingData(path, strokeWidth, brushType))
    drawingHistory.add(DrawingData(path, strokeWidth, brushType))

    hasUnsavedChanges = true

    // A new stroke discards the redo list, so the callback reports zero redo.
    currentRedoDrawingDataList.clear()
    onUndoRedoCountChange?.invoke(
      currentDrawingDataList.size,
      0
    )
    postInvalidate()
  }

  override fun onScale(detector: ScaleGestureDetector) {
    // Limits each event's factor to the range 0.1 to 5 before it is applied.
    val scale =
      max(0.1f, min(detector.scaleFactor, 5.0f))

    transformMatrix.postScale(scale, scale, detector.focusX, detector.focusY)

    // Ensure scale stays within allowed bounds
    transformMatrix.getValues(matrixValues)
    // sqrt(scaleX² + skewY²) is the current zoom factor. If it falls outside minScale..maxScale,
    // it is scaled back around the same focus; for example, minScale 0.5 and a current zoom of 0.4
    // give a correction of 1.25.
    val currentScale =
      sqrt(
        matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X] +
          matrixValues[Matrix.MSKEW_Y].toDouble() * matrixValues[Matrix.MSKEW_Y]
      ).toFloat()
    if (currentScale < minScale) {
      val correctionFactor = minScale / currentScale
      transformMatrix.postScale(correctionFactor, correctionFactor, detector.focusX, detector.focusY)
    } else if (currentScale > maxScale) {
      val correctionFactor = maxScale / currentScale
      transformMatrix.postScale(correctionFactor, correctionFactor, detector.focusX, detector.focusY)
    }

    val invertedM = inverseMatrix.apply {
      transformMatrix.invert(this)
    }

    // Stroke widths are recomputed so the brush keeps the same on-screen size at the new zoom.
    val strokeWidth = invertedM.mapRadius(brushRadius)

    strokePaint.strokeWidth = strokeWidth
    drawPaint.strokeWidth = strokeWidth

    invalidate()
  }

  // Refits the image and resets the brush to initial/max progress, so any zoom is dropped on
  // resize.
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    viewRect.left = 0f
    viewRect.top = 0f
    viewRect.right = w.toFloat()
    viewRect.bottom = h.toFloat()

    fitImageToView()

    setBrushSize(initialThicknessProgress / maxThicknessProgress)
  }

  // Moves the last stroke to the redo list and rebuilds the result from the remaining strokes.
  fun undo() {
    if (currentDrawingDataList.isEmpty()) {
      return
    }

    val drawingData = currentDrawingDataList.removeLastOrNull()
    drawingData?.let {
      currentRedoDrawingDataList.add(drawingData)
    }

    redrawMask()
    onUndoRedoCountChange?.invoke(
      currentDrawingDataList.size,
      currentRedoDrawingDataList.size
    )
  }

  // The result view's crop rectangle, which this view shows the same part of the image as.
  private val clipRect = RectF()

  fun setClipRect(rect: RectF) {
    clipRect.set(rect)
  }

  val result: Bitmap?
    get() = resultBitmap

  // For example, with baseBrushRadius 80 a percent of 0.3 gives 24, and 0.1 gives the floor of 10.
  // Before layout, baseBrushRadius is 1, so the result is always 10.
  fun setBrushSize(percent: Float) {
    brushPercent = percent

    brushRadius =
      max(
        10f,
        baseBrushRadius * brushPercent
      )

    val invertedM = inverseMatrix.apply {
      transformMatrix.invert(this)
    }

    strokePaint.strokeWidth = invertedM.mapRadius(brushRadius)
    drawPaint.strokeWidth = invertedM.mapRadius(brushRadius)
  }

  fun setSrcBitmap(newSrcBitmap: Bitmap?) {
    srcBitmap = newSrcBitmap
    fitImageToView()

    invalidate()
  }

  // Each call allocates a fresh ALPHA_8 result at the source size and seeds it with the mask; this
  // drops committed strokes until redrawMask runs. The corner radius is the width / 50, for
  // example 20 for a 1000 px image.
  fun setMaskBitmap(newMaskBitmap: Bitmap?) {
    maskBitmap = newMaskBitmap

    if (srcBitmap != null) {
      resultBitmap =
        Bitmap.createBitmap(
          srcBitmap!!.width,
          srcBitmap!!.height,
          Bitmap.Config.ALPHA_8
        )

      resultCanvas = Canvas(resultBitmap!!)
      maskBitmap?.let { resultCanvas?.drawBitmap(it, 0f, 0f, bitmapPaint) }

      strokePaint.pathEffect =
        CornerPathEffect(srcBitmap!!.width / 50f)

      drawPaint.pathEffect =
        CornerPathEffect(srcBitmap!!.width / 50f)

      invalidate()
    }

    invalidate()
  }

  // Replaces the applied strokes and rebuilds; the redo list is left as is.
  fun setDrawingDataList(currentDrawingDataList: List<DrawingData>) {
    this.currentDrawingDataList.clear()
    this.currentDrawingDataList.addAll(currentDrawingDataList)
    redrawMask()
  }

  // Fires no count callback.
  fun setRedoDrawingDataList(redoDrawingDataList: List<DrawingData>) {
    currentRedoDrawingDataList.clear()
    currentRedoDrawingDataList.addAll(redoDrawingDataList)

    invalidate()
  }

  // Returns the same reused path, reset on each call, in bitmap pixels; it stays empty when there
  // are no contours.
  fun getBorderPath(): SerializablePath {
    borderPath.reset()
    val contours = OpenCVLib.getContours(resultBitmap)

    if (contours != null) {
      for (contourObject in contours) {
        val contour = contourObject as IntArray
        val firstPointX = contour[0].toFloat()
        val firstPointY = contour[1].toFloat()

        borderPath.moveTo(firstPointX, firstPointY)

        // Each contour is a flat x,y IntArray with one closed subpath per contour. For example,
        // [0,0,10,0,10,10] gives moveTo(0,0), lineTo(10,0), lineTo(10,10) and then lineTo(0,0).
        for (i in 1 until contour.size / 2) {
          val x = contour[2 * i].toFloat()
          val y = contour[2 * i + 1].toFloat()

          borderPath.lineTo(x, y)
        }
        borderPath.lineTo(firstPointX, firstPointY)
      }
    }

    return borderPath
  }
}
