/*
 * Shows a bitmap that can be zoomed and panned, and lets the user build a selection mask over it
 * with brush, eraser, freehand lasso, rectangle, ellipse or circle gestures. Touches arrive in
 * view coordinates. imageMatrix maps bitmap pixels to the view, and its inverse is installed on
 * the mask canvas so that shapes drawn there land in bitmap pixels; every zoom, pan or fit
 * recomputes that inverse. onTouchEvent feeds the pinch and pan detectors first, then runs a
 * per-mode state machine, and onDraw reads that machine's flags to render live dashed outlines
 * over a tinted mask. getSavedBitmap cuts the original image through the mask.
 */
package com.elvalia.selectionlib.ui.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat

import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.brush.BrushMode
import com.elvalia.selectionlib.data.draw.SerializablePath
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

@Suppress("SpellCheckingInspection", "UNUSED_ANONYMOUS_PARAMETER", "UnnecessaryVariable")
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Source image. onDraw and getSavedBitmap skip it once it has been recycled.
     */
    var originalBitmap: Bitmap? = null
        private set
    /**
     * ALPHA_8 mask the same size as originalBitmap that holds the committed selection. It is
     * written only through maskCanvas, and its alpha decides which pixels getSavedBitmap keeps.
     */
    var drawBitmap: Bitmap? = null
        private set
    /**
     * ARGB buffer behind drawCanvas. Gestures clear it when they start, and onDraw tints and
     * overlays it whenever no brush stroke is live.
     */
    private var selectionBitmap: Bitmap? = null
    /**
     * Input read by loadContours; nothing in this class assigns it.
     */
    var segmentBitmap: Bitmap? = null
    private var bitmapWidth = 0

    private var bitmapHeight = 0
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * imageMatrix maps bitmap pixels to view pixels. inverseMatrix must be recomputed after every
     * change to it, because both canvases draw through the inverse.
     */
    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Canvas over drawBitmap whose matrix is inverseMatrix, so paths given in view coordinates are
     * written into bitmap pixels.
     */
    var maskCanvas: Canvas? = null
    private var drawCanvas: Canvas? = null
    
    /**
     * Paint for the live brush or eraser stroke. Its xfermode is chosen per stroke and its width
     * comes from setBrushSize or setEraserSize.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    
    /**
     * Kept in view coordinates, so every zoom or pan re-projects it. FREEHAND may replace the
     * whole object with a copy of tempPath.
     */
    var selectionPath = Path()
    private var pathMeasure: PathMeasure? = null
    val tempPath = Path()
    /**
     * Filled by loadContours in the coordinates OpenCVLib returns; this view does not draw it.
     */
    val borderPath = SerializablePath()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 10f
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * True while a brush or eraser stroke is in progress and not yet written to the mask.
     */
    private var isPathActive = false
    private var brushMode: BrushMode? = null

    /**
     * Caps both the factor of a single pinch step and the total zoom as a multiple of minScale.
     */
    private val maxZoom = 4f

    /**
     * Pixels of the image that panning must leave on screen at each edge.
     */
    private val imageMargin = 100f
    /**
     * Rectangle or ellipse in view coordinates. top and right follow the finger, while bottom and
     * left stay at the down point until ACTION_UP reorders top and bottom.
     */
    private val rectBounds = RectF(0f,0f,0f,0f)
    private val matrixValues = FloatArray(9)
    private var isSizeInitialized = false
    private val imageOffset = PointF(0f, 0f)
    /**
     * Never modified in this class, so setting it on a canvas gives an identity transform for
     * drawing in view coordinates.
     */
    private val clipMatrix = Matrix()

    /**
     * lastTouchPoint is the start of the freehand path, where a handle circle is drawn; tempPoint
     * is the path's current end and the centre of handleRect. Both are remapped on zoom and pan.
     */
    private val lastTouchPoint = FloatArray(2)
    private val tempPoint = FloatArray(2)
    private val handleRadius = 15f
    /**
     * Where the lasso continuation touch went down. It becomes lastTouchPoint once the new path
     * passes 100 px.
     */
    private val startPoint = FloatArray(2)
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    /**
     * Paints committed shapes into the mask. setShapeMode switches its xfermode to CLEAR for style
     * 3 and SRC for styles 1 and 2.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mask_selection_color)
        style = Paint.Style.STROKE
        strokeWidth = 5f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Dashes of 5 px on and 5 px off, used for live outlines.
     */
    private val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mask_selection_color)
        style = Paint.Style.STROKE
        strokeWidth = 7f
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        pathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 0f)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Panning only with two or more fingers; one finger draws.
            if (e2.pointerCount > 1) {
                imageMatrix.postTranslate(-distanceX, -distanceY)
                imageMatrix.getValues(matrixValues)

                // Clamps the translation so at least imageMargin pixels of the scaled image stay
                // in view. With viewWidth 1080 and scaledWidth 800, transX is held within
                // -700..980, which leaves 100 px visible at either edge.
                val scaledWidth = bitmapWidth * matrixValues[Matrix.MSCALE_X]
                val transX = matrixValues[Matrix.MTRANS_X]
                matrixValues[Matrix.MTRANS_X] = when {
                    transX < imageMargin - scaledWidth -> imageMargin - scaledWidth
                    transX > viewWidth - imageMargin -> viewWidth - imageMargin
                    else -> transX
                }
                val scaledHeight = bitmapHeight * matrixValues[Matrix.MSCALE_Y]
                val transY = matrixValues[Matrix.MTRANS_Y]

                matrixValues[Matrix.MTRANS_Y] = when {
                    transY < imageMargin - scaledHeight -> imageMargin - scaledHeight
                    transY > viewHeight - imageMargin -> viewHeight - imageMargin
                    else -> transY
                }

                imageMatrix.setValues(matrixValues)

                imageOffset.x = matrixValues[Matrix.MTRANS_X]
                imageOffset.y = matrixValues[Matrix.MTRANS_Y]

                // inverseMatrix still inverts the matrix from before this scroll. Mapping by it
                // and then by the new imageMatrix moves the live path together with the image.
                if (isPathActive) {
                    selectionPath.transform(inverseMatrix)
                    selectionPath.transform(imageMatrix)
                }
                // The freehand start handle, the end point and the scissor box are re-projected
                // the same way, and handleRect is rebuilt around the moved end point.
                if (isDrawPathActive) {
                    selectionPath.transform(inverseMatrix)
                    inverseMatrix.mapPoints(lastTouchPoint)

                    selectionPath.transform(imageMatrix)
                    imageMatrix.mapPoints(lastTouchPoint)

                    if (isLassoActive) {
                        inverseMatrix.mapPoints(tempPoint)
                        imageMatrix.mapPoints(tempPoint)

                        val halfSize = handleSize / 2f

                        handleRect.apply {
                            top = tempPoint[1] - halfSize
                            bottom = tempPoint[1] + halfSize
                            right = tempPoint[0] + halfSize
                            left = tempPoint[0] - halfSize
                        }
                    }
                }

                // The inverse is refreshed only after the re-projection above has used the old
                // one. Both canvases then map later strokes through the new view.
                imageMatrix.invert(inverseMatrix)
                maskCanvas?.setMatrix(inverseMatrix)
                drawCanvas?.setMatrix(inverseMatrix)
            }
            // Consumed even for single-finger scrolls, so the detector keeps receiving the
            // gesture.
            return true
        }
    })

    /**
     * Rebuilds borderPath from segmentBitmap's contours. Each item is cast to an IntArray of
     * interleaved x,y values. For [10,20,30,40,50,60] the path moves to (10,20), lines to (30,40)
     * and (50,60), then returns to (10,20). A trailing odd value is ignored, since only size/2
     * pairs are read. With no segmentBitmap the path stays empty.
     */
    fun loadContours() {
        borderPath.reset()
        segmentBitmap?.let {
            OpenCVLib.getContours(it).forEach { points ->
                points as IntArray
                var startX = points[0].toFloat()
                var startY = points[1].toFloat()
                borderPath.moveTo(startX, startY)
                for (index in 1 until points.size / 2) {
                    val x = points[index * 2].toFloat()
                    val y = points[index * 2 + 1].toFloat()
                    borderPath.lineTo(x, y)
                }
                borderPath.lineTo(startX, startY)
            }
        }
    }

    /**
     * centerPoint is the midpoint of downPoint and the touch, so subtracting the smaller
     * coordinate gives half the drag span on each axis. The radius is therefore half the drag
     * diagonal: a drag from (0,0) to (60,80) gives centre (30,40) and radius 50.
     */
    private fun updateCircleRadius(currentX: Float, currentY: Float) {
        val dx = centerPoint.x - minOf(currentX, downPoint.x)
        val dy = centerPoint.y - minOf(currentY, downPoint.y)
        circleRadius = hypot(dx.toDouble(), dy.toDouble()).toFloat()
    }

    /**
     * Cuts the original through the mask. The ALPHA_8 mask is drawn first to give the result its
     * alpha. The original is then drawn with SRC_IN, so its colours appear only where the mask has
     * alpha, scaled by that alpha. Returns null when there is no original or it was recycled.
     */
    fun getSavedBitmap(): Bitmap? {
        return originalBitmap?.takeIf { !it.isRecycled }?.let { bitmap ->
            val result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(drawBitmap!!, 0f, 0f, bitmapPaint)
            canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            })
            result
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        originalBitmap?.takeIf { !it.isRecycled }?.let {
            canvas.drawBitmap(it, imageMatrix, bitmapPaint)
            // The mask gets its own layer so that the SRC_IN tint below colours only the mask and
            // the live stroke, not the image underneath.
            var layer = canvas.saveLayer(null, bitmapPaint, Canvas.ALL_SAVE_FLAG)
            canvas.setMatrix(imageMatrix)
            canvas.drawBitmap(drawBitmap!!, 0f, 0f, bitmapPaint)

            // The live stroke is drawn in view coordinates, clipped to the image's on-screen
            // rectangle computed from scale and imageOffset. An eraser stroke (CLEAR) removes mask
            // pixels inside this layer, so the erasure shows before it is committed.
            if (isPathActive) {
                canvas.setMatrix(clipMatrix)
                canvas.clipRect(
                    imageOffset.x,
                    imageOffset.y,
                    bitmapWidth * scale + imageOffset.x,
                    bitmapHeight * scale + imageOffset.y
                )
                canvas.drawPath(selectionPath, strokePaint)
            }

            // SRC_IN keeps each pixel's alpha and replaces its colour with the selection tint.
            canvas.drawColor(ContextCompat.getColor(context, R.color.mask_selection_alpha_color), PorterDuff.Mode.SRC_IN)
            canvas.restoreToCount(layer)

            if (!isPathActive) {
                layer = canvas.saveLayer(null, bitmapPaint, Canvas.ALL_SAVE_FLAG)
                canvas.setMatrix(imageMatrix)
                canvas.drawBitmap(selectionBitmap!!, 0f, 0f, bitmapPaint)
                canvas.drawColor(ContextCompat.getColor(context, R.color.mask_selection_alpha_color), PorterDuff.Mode.SRC_IN)
                canvas.restoreToCount(layer)
            }

            // Draws the live freehand path, plus a filled and outlined handle at its start point.
            // While the path is paused as a lasso, the scissor icon sits at the top-left of
            // handleRect, which is centred on the path's end.
            if (isDrawPathActive) {
                canvas.drawPath(selectionPath, dashedPaint)
                canvas.drawCircle(
                    lastTouchPoint[0],
                    lastTouchPoint[1],
                    handleRadius,
                    handlePaint
                )
                canvas.drawCircle(
                    lastTouchPoint[0],
                    lastTouchPoint[1],
                    handleRadius,
                    outlinePaint
                )
                if (isLassoActive) {
                    canvas.drawBitmap(scissorIcon, handleRect.left, handleRect.top, bitmapPaint)
                }
            }

            if (isRectangleActive) {
                when (brushMode) {
                    BrushMode.RECTANGLE -> canvas.drawRect(rectBounds, dashedPaint)
                    BrushMode.ELLIPSE -> canvas.drawOval(rectBounds, dashedPaint)
                    else -> {}
                }
            }
            if (isCircleActive) {
                canvas.drawCircle(centerPoint.x, centerPoint.y, circleRadius, dashedPaint)
            }
            // Preview circle at the view centre. Its radius goes through the view's own matrix
            // property and is then halved.
            if (seekBarInProgress){
                val mappedRadius =matrix.mapRadius(seekBarCircleRadius.toFloat())
                canvas.drawCircle(viewWidth/2, viewHeight/2, mappedRadius/2, handlePaint)
            }
        }
    }

    /**
     * Fitting needs both a view size and a bitmap. Whichever of this method and setImageBitmap
     * runs first only sets isSizeInitialized; every later call resets zoom and pan and refits.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        viewWidth = newWidth.toFloat()
        viewHeight = newHeight.toFloat()
        
        if (isSizeInitialized) {
            imageMatrix.reset()
            inverseMatrix.reset()
            setImagePosition()
        } else {
            isSizeInitialized = true
        }
    }

    // Fits the bitmap into the view, centres it and syncs the drawing canvases.
    private fun setImagePosition() {
        // The smaller ratio makes the whole image fit. A 2000x1000 bitmap in a 1080x1920 view
        // gives min(1.92, 0.54) = 0.54, offsetX 0 and offsetY (1920 - 540) / 2 = 690. preScale and
        // postTranslate compose with whatever imageMatrix holds, so callers reset it first.
        originalBitmap?.let { bitmap: Bitmap ->
            minScale = min(viewHeight / bitmapHeight, viewWidth / bitmapWidth)
            // scale tracks the current zoom and restarts at the fit scale, which is also the pinch
            // floor.
            scale = minScale

            offsetX = (viewWidth - bitmap.width * minScale) / 2.0f
            offsetY = (viewHeight - bitmap.height * minScale) / 2.0f

            imageOffset.x = offsetX
            imageOffset.y = offsetY

            imageMatrix.preScale(minScale, minScale)
            imageMatrix.postTranslate(offsetX, offsetY)
            imageMatrix.invert(inverseMatrix)
            maskCanvas?.setMatrix(inverseMatrix)
            drawCanvas?.setMatrix(inverseMatrix)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event before the mode logic, so a pinch or pan updates the
        // matrix in the same pass. The mode branches still receive multi-touch events and rely on
        // isGestureLocked to ignore them.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        // Until setImageBitmap has created the mask, only zoom and pan apply.
        if (drawBitmap == null) {
            invalidate()
            return true
        }

        with(event) {
            val x = event.x
            val y = event.y
            val action = actionMasked

            when (brushMode) {
                // Brush and eraser share strokePaint. The stroke reaches the mask only when it is
                // committed on pointer-up or up.
                BrushMode.BRUSH, BrushMode.ERASER -> {
                    with(strokePaint) {
                        when (action) {
                            MotionEvent.ACTION_DOWN -> {
                                if (!isGestureLocked) {
                                    selectionPath.reset()
                                    selectionPath.moveTo(x, y)
                                    isPathActive = true
                                    drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                    // SRC_OVER adds the stroke to the mask; CLEAR removes it.
                                    if (brushMode == BrushMode.BRUSH) xfermode =
                                        PorterDuffXfermode(PorterDuff.Mode.SRC_OVER) else xfermode =
                                        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                                }
                            }

                            MotionEvent.ACTION_MOVE -> {
                                if (!isGestureLocked) {
                                    selectionPath.lineTo(x, y)
                                    // Samples batched into this MOVE are appended as well, so fast
                                    // strokes keep their detail.
                                    for (i in 0 until historySize) {
                                        selectionPath.lineTo(getHistoricalX(i), getHistoricalY(i))
                                    }
                                }
                            }

                            // A second finger commits the stroke and locks drawing until the gesture ends.
                            MotionEvent.ACTION_POINTER_UP -> {
                                // The stroke is committed only if the path measures over 100 view
                                // pixels; forceClosed counts the closing segment. A short dab made
                                // while starting a pinch is discarded.
                                pathMeasure = PathMeasure(selectionPath, true)
                                if (pathMeasure!!.length > 100) maskCanvas?.drawPath(
                                    selectionPath,
                                    this
                                )
                                isPathActive = false
                                isGestureLocked = true
                            }

                            MotionEvent.ACTION_UP -> {
                                if (!isGestureLocked) {
                                    selectionPath.lineTo(x, y)
                                    for (i in 0 until historySize) {
                                        selectionPath.lineTo(
                                            getHistoricalX(i),
                                            getHistoricalY(i)
                                        )
                                    }
                                    maskCanvas?.drawPath(selectionPath, this)
                                } else isGestureLocked = false
                                isPathActive = false
                            }
                        }
                    }
                }

                // isDrawPathActive means a freehand path is shown. isLassoActive means the path is
                // paused after a pinch, with a scissor handle at its end. A plain one-finger
                // stroke is closed and filled on ACTION_UP.
                BrushMode.FREEHAND -> {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The else binds to the inner if. Locked: nothing happens. Paused:
                            // touching the handle resumes the path with a line to the touch, while
                            // touching elsewhere starts a candidate replacement in tempPath and
                            // records the time and start point.
                            if (!isGestureLocked) if (!isLassoActive) {
                                selectionPath.reset()
                                selectionPath.moveTo(x, y)
                                lastTouchPoint[0] = x
                                lastTouchPoint[1] = y
                                drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                isDrawPathActive = true
                            } else if (handleRect.contains(x, y)) {
                                selectionPath.lineTo(x, y)
                                drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                isLassoActive = false
                            } else {
                                lastTouchTime = System.currentTimeMillis()
                                tempPath.reset()
                                tempPath.moveTo(x, y)
                                startPoint[0] = x
                                startPoint[1] = y
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // While paused, moves grow tempPath. Once it measures over 100 px it
                            // replaces selectionPath and becomes the active stroke, with its start
                            // as the handle and the current touch as its end.
                            if (!isGestureLocked) if (!isLassoActive) {
                                selectionPath.lineTo(x, y)
                                tempPoint[0] = x
                                tempPoint[1] = y

                                handleRect.apply {
                                    top = y - handleSize / 2
                                    bottom = y + handleSize / 2
                                    right = x + handleSize / 2
                                    left = x - handleSize / 2
                                }
                            } else {
                                tempPath.lineTo(x, y)
                                pathMeasure = PathMeasure(tempPath, true)
                                if (pathMeasure!!.length > 100) {
                                    selectionPath = Path(tempPath)
                                    lastTouchPoint[0] = startPoint[0]
                                    lastTouchPoint[1] = startPoint[1]
                                    tempPoint[0] = x
                                    tempPoint[1] = y
                                    handleRect.apply {
                                        top = y - handleSize / 2
                                        bottom = y + handleSize / 2
                                        right = x + handleSize / 2
                                        left = x - handleSize / 2
                                    }
                                    isLassoActive = false
                                }
                            }
                        }

                        MotionEvent.ACTION_POINTER_UP -> {
                            pathMeasure = PathMeasure(selectionPath, true)
                            // A second finger lifting pauses the path as a lasso if it is longer
                            // than 100 px. Shorter paths, or a lift within 50 ms of lastTouchTime,
                            // drop it. The gesture is locked either way.
                            if (!isLassoActive && System.currentTimeMillis() - lastTouchTime < 50L) {
                                isDrawPathActive = false
                            } else if (!isLassoActive) {
                                if ((pathMeasure?.length ?: 0f) > 100) {
                                    isLassoActive = true
                                } else {
                                    isDrawPathActive = false
                                }
                            }
                            isGestureLocked = true
                        }

                        MotionEvent.ACTION_UP -> {
                            // Same shape as ACTION_DOWN. Paused: tempPath is finished as in
                            // ACTION_MOVE. Not paused: the path is closed and committed. Locked:
                            // the lock is only cleared.
                            if (!isGestureLocked) if (isLassoActive) {
                                tempPath.lineTo(x, y)
                                pathMeasure = PathMeasure(tempPath, true)
                                if (pathMeasure!!.length > 100) {
                                    selectionPath = Path(tempPath)
                                    lastTouchPoint[0] = startPoint[0]
                                    lastTouchPoint[1] = startPoint[1]
                                    tempPoint[0] = x
                                    tempPoint[1] = y
                                    handleRect.apply {
                                        top = y - handleSize / 2
                                        bottom = y + handleSize / 2
                                        right = x + handleSize / 2
                                        left = x - handleSize / 2
                                    }
                                    isLassoActive = false
                                }

                            } else {
                                selectionPath.lineTo(x, y)
                                pathMeasure = PathMeasure(selectionPath, true)
                                tempPoint[0] = x
                                tempPoint[1] = y

                                handleRect.apply {
                                    top = y - handleSize / 2
                                    bottom = y + handleSize / 2
                                    right = x + handleSize / 2
                                    left = x - handleSize / 2
                                }

                                val dx = Math.abs(lastTouchPoint[0] - x)
                                val dy = Math.abs(lastTouchPoint[1] - y)

                                // The closed path is filled into the mask and both freehand flags
                                // are cleared, which removes the dashed preview. shapeStyle 1
                                // clears the mask first so the shape replaces the selection; other
                                // styles combine with it through fillPaint's xfermode.
                                selectionPath.close()
                                drawCanvas?.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                isLassoActive = false
                                isDrawPathActive = false
                                maskCanvas?.let {
                                    if (shapeStyle==1)
                                    it.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                    it.drawPath(selectionPath, fillPaint)
                                    onShapeReadyListener?.invoke()
                                }
                            } else isGestureLocked = false
                        }
                    }
                }

                // Down collapses rectBounds to the touch point. Moves update only top and right,
                // so the down point stays anchored and the rectangle may be inverted.
                BrushMode.RECTANGLE, BrushMode.ELLIPSE -> {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (!isGestureLocked) {
                                isRectangleActive = true
                                rectBounds.top = y
                                rectBounds.right = x
                                rectBounds.bottom = y
                                rectBounds.left = x
                                drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            if (!isGestureLocked) {
                                rectBounds.top = y
                                rectBounds.right = x
                            }
                        }

                        MotionEvent.ACTION_POINTER_UP -> {
                            isRectangleActive = false
                                // abs is needed because width or height can be negative here. For
                                // example, 40 by -60 gives 2400, above the 2000 px² minimum;
                                // smaller drags are discarded.
                                if (abs(rectBounds.width() * rectBounds.height()) > 2000f) {
                                    maskCanvas?.let {
                                        if (shapeStyle==1)
                                        it.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                        if (brushMode == BrushMode.RECTANGLE) {
                                            it.drawRect(rectBounds, fillPaint)
                                            onShapeReadyListener?.invoke()
                                        } else if (brushMode == BrushMode.ELLIPSE) {
                                            it.drawOval(rectBounds, fillPaint)
                                            onShapeReadyListener?.invoke()
                                        }
                                    }
                                }
                            isGestureLocked=true
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!isGestureLocked) {
                                isRectangleActive = false
                                rectBounds.top = y
                                rectBounds.right = x
                                // Reorders top and bottom when the finger ends below the anchor.
                                if (y > rectBounds.bottom) {
                                    rectBounds.top = rectBounds.bottom
                                    rectBounds.bottom = y
                                }

                                maskCanvas?.let {
                                    if (shapeStyle==1)
                                    it.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                    if (brushMode == BrushMode.RECTANGLE) {
                                        it.drawRect(rectBounds, fillPaint)
                                        onShapeReadyListener?.invoke()
                                    } else if (brushMode == BrushMode.ELLIPSE) {
                                        it.drawOval(rectBounds, fillPaint)
                                        onShapeReadyListener?.invoke()
                                    }
                                }

                            } else isGestureLocked = false
                        }
                    }
                }

                // Down fixes downPoint. Moves place the centre at the midpoint of the drag and
                // derive the radius through updateCircleRadius.
                BrushMode.CIRCLE -> {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (!isGestureLocked) {
                                isCircleActive = true
                                downPoint.x = x
                                downPoint.y = y
                                centerPoint.x = x
                                centerPoint.y = y
                                circleRadius = 0f
                                drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            if (!isGestureLocked) {
                                centerPoint.x = (downPoint.x + x) / 2
                                centerPoint.y = (downPoint.y + y) / 2
                                updateCircleRadius(x, y)
                            }
                        }

                        MotionEvent.ACTION_POINTER_UP -> {
                            isCircleActive = false
                                // A pointer-up commits only circles with a radius over 30 view
                                // pixels.
                                if (circleRadius > 30) {
                                    maskCanvas?.let {
                                        if (shapeStyle==1)
                                        it.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                        // The circle is filled and then outlined in the mask, so
                                        // the outline stroke extends the selection slightly past
                                        // the radius.
                                        it.drawCircle(centerPoint.x, centerPoint.y, circleRadius, fillPaint)
                                        it.drawCircle(centerPoint.x, centerPoint.y, circleRadius, outlinePaint)
                                        onShapeReadyListener?.invoke()
                                    }
                                }
                            isGestureLocked=true
                        }
                        MotionEvent.ACTION_UP -> {
                            // A normal release commits with no minimum size.
                            if (!isGestureLocked) {
                                isCircleActive = false
                                centerPoint.x = (downPoint.x + x) / 2
                                centerPoint.y = (downPoint.y + y) / 2
                                updateCircleRadius(x, y)

                                maskCanvas?.let {
                                    if (shapeStyle==1)
                                    it.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                    it.drawCircle(centerPoint.x, centerPoint.y, circleRadius, fillPaint)
                                    it.drawCircle(centerPoint.x, centerPoint.y, circleRadius, outlinePaint)
                                    onShapeReadyListener?.invoke()

                                }
                            } else isGestureLocked = false
                        }
                    }
                }
                else->{}
            }
        }

        // Every event triggers a redraw and is consumed.
        invalidate()
        return true
    }

    /**
     * Invoked after a shape or segmentation lands in the mask.
     */
    private var onShapeReadyListener: (() -> Unit)? = null
    /**
     * Scaled to 100x100 to match handleSize, so drawing it at handleRect's top-left covers the hit
     * box.
     */
    private val scissorIcon: Bitmap = Bitmap.createScaledBitmap(
        BitmapFactory.decodeResource(resources, R.drawable.scissor), 100, 100, true
    )

    /**
     * Hit box that resumes a paused lasso when touched.
     */
    private val handleRect = RectF()
    private val handleSize = 100
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        // SRC replaces the pixels under the handle circle rather than blending with them.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }
    /**
     * 1 clears the mask before each commit; 2 draws with SRC without clearing; 3 uses CLEAR. Set
     * by setShapeMode.
     */
    private var shapeStyle = 0
    private var seekBarCircleRadius = 0
    private var seekBarInProgress = false

    private val downPoint = PointF()
    private val centerPoint = PointF()
    private var circleRadius = 0f
    /**
     * scale is the current zoom read from MSCALE_X. minScale is the fit scale and serves as the
     * pinch floor.
     */
    private var scale = 0f
    private var minScale = 0f
    private var isCircleActive = false
    private var isRectangleActive = false
    private var isLassoActive = false
    private var isDrawPathActive = false

    fun setOnShapeReadyListener(onShapeReadyListener: () -> Unit) {
        // Replaces any earlier listener; only one is kept.
        this.onShapeReadyListener = onShapeReadyListener
    }

    fun setSeekBarCircleRadius(radius: Int) {
        seekBarCircleRadius = radius
    }

    fun setSeekBarInProgress(inProgress: Boolean) {
        seekBarInProgress = inProgress
    }

    fun setMode(modeActive_: BrushMode) {
        // Drops freehand state unless the new mode is FREEHAND, drops the circle preview unless it
        // is CIRCLE, and clears isRectangleActive. The mask is not touched.
        brushMode = modeActive_

        if (modeActive_!=BrushMode.FREEHAND){
            isDrawPathActive=false; isLassoActive=false}
        if (modeActive_!=BrushMode.RECTANGLE || modeActive_!=BrushMode.ELLIPSE){ isRectangleActive=false}
        if (modeActive_!=BrushMode.CIRCLE){ isCircleActive=false}
        invalidate()
    }

    private var lastTouchTime = 0L
    /**
     * Set when a pointer lifts during multi-touch and cleared by the next ACTION_UP. Until then,
     * gestures in every mode ignore touches.
     */
    private var isGestureLocked = false

    fun setShapeMode(style: Int, brushMode_: BrushMode) {
        // Only the shape modes and FREEHAND change the style. Preview flags are cleared according
        // to the stored brushMode. Styles other than 1–3 leave fillPaint's xfermode unchanged.
        if (brushMode_==BrushMode.RECTANGLE || brushMode_==BrushMode.CIRCLE || brushMode_==BrushMode.ELLIPSE || brushMode_==BrushMode.FREEHAND){
            shapeStyle=style
            if (brushMode!=BrushMode.FREEHAND){
                isDrawPathActive=false; isLassoActive=false}
            if (brushMode!=BrushMode.RECTANGLE || brushMode!=BrushMode.ELLIPSE){ isRectangleActive=false}
            if (brushMode!=BrushMode.CIRCLE){ isCircleActive=false}
            when (style) {
                3 -> fillPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
                2, 1 -> fillPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC))
            }
        }

        invalidate()
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each event's factor is clamped to 0.1..maxZoom, and the total is then clamped to
            // minScale..minScale*maxZoom. With minScale 0.5, a pinch that reaches 0.4 is
            // post-scaled by 1.25 about the focus back to 0.5; the ceiling is 2.0.
            var scaleFactor = detector.scaleFactor
            scaleFactor = max(0.1f, min(scaleFactor, maxZoom))
            imageMatrix.postScale(scaleFactor,scaleFactor,detector.focusX, detector.focusY)

            val pivotX = detector.focusX
            val pivotY = detector.focusY
            imageMatrix.getValues(matrixValues)
            scale = matrixValues[Matrix.MSCALE_X]

            // Keep the zoom between the fit scale and maxZoom times it.
            if (scale < minScale) {
                val adjustScale = minScale / scale
                imageMatrix.postScale(adjustScale, adjustScale, pivotX, pivotY)
                scale = minScale
            } else if (scale > minScale * maxZoom) {
                val adjustScale = (minScale * maxZoom) / scale
                imageMatrix.postScale(adjustScale, adjustScale, pivotX, pivotY)
                scale = minScale * maxZoom
            }

            // Re-projects the live paths through the old inverse and the new matrix, as panning
            // does.
            if (isPathActive) {
                selectionPath.transform(inverseMatrix)
                selectionPath.transform(imageMatrix)
            }
            if (isDrawPathActive) {
                selectionPath.transform(inverseMatrix)
                inverseMatrix.mapPoints(lastTouchPoint)

                selectionPath.transform(imageMatrix)
                imageMatrix.mapPoints(lastTouchPoint)

                if (isLassoActive) {
                    inverseMatrix.mapPoints(tempPoint)
                    imageMatrix.mapPoints(tempPoint)

                    val halfSize = handleSize / 2f

                    handleRect.apply {
                        top = tempPoint[1] - halfSize
                        bottom = tempPoint[1] + halfSize
                        right = tempPoint[0] + halfSize
                        left = tempPoint[0] - halfSize
                    }
                }
            }

            // The translation is read after the clamp so the live-stroke clip rectangle follows
            // the zoom. Unlike panning, no margin clamp applies here.
            imageMatrix.getValues(matrixValues)
            imageOffset.x = matrixValues[Matrix.MTRANS_X]
            imageOffset.y = matrixValues[Matrix.MTRANS_Y]
            imageMatrix.invert(inverseMatrix)

            maskCanvas?.setMatrix(inverseMatrix)
            drawCanvas?.setMatrix(inverseMatrix)
            return true
        }
    }

    fun setImageBitmap(_bitmap: Bitmap) {
        // Allocates a new mask and selection buffer sized to the image, which drops any earlier
        // selection. Both canvases are pointed at the current inverse before fitting.
        originalBitmap = _bitmap

        bitmapHeight = originalBitmap!!.height
        bitmapWidth = originalBitmap!!.width

        drawBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8)
        selectionBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        maskCanvas = Canvas(drawBitmap!!)
        drawCanvas = Canvas(selectionBitmap!!)
        maskCanvas!!.setMatrix(inverseMatrix)
        drawCanvas!!.setMatrix(inverseMatrix)

        if (isSizeInitialized) {
            imageMatrix.reset()
            inverseMatrix.reset()
            setImagePosition()
        } else {
            isSizeInitialized = true
        }
    }

    /**
     * Turns the last rectangle or ellipse a quarter turn about its centre and selects it anew.
     */
    fun rotateShape() {
        if (brushMode != BrushMode.RECTANGLE && brushMode != BrushMode.ELLIPSE) return
        if (rectBounds.width() == 0f || rectBounds.height() == 0f) return
        // Width and height swap about the centre. A 200x100 rectangle centred at (300,300) becomes
        // left 250, top 200, right 350, bottom 400. set also normalises an inverted rectBounds.
        val centerX = rectBounds.centerX()
        val centerY = rectBounds.centerY()
        val halfWidth = abs(rectBounds.height()) / 2f
        val halfHeight = abs(rectBounds.width()) / 2f
        rectBounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
        // The mask is always cleared first, whatever shapeStyle is, and onShapeReadyListener is
        // not invoked.
        maskCanvas?.let {
            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            if (brushMode == BrushMode.RECTANGLE) it.drawRect(rectBounds, fillPaint)
            else it.drawOval(rectBounds, fillPaint)
        }
        invalidate()
    }

    /**
     * Drops any shape or lasso still being drawn and fits the image back into the view; the
     * committed selection stays.
     */
    fun reset() {
        isDrawPathActive = false
        isLassoActive = false
        isRectangleActive = false
        isCircleActive = false
        isPathActive = false
        selectionPath.reset()
        // Fitting is skipped until the view has a size; onSizeChanged does it then.
        if (viewWidth > 0f && viewHeight > 0f) {
            imageMatrix.reset()
            inverseMatrix.reset()
            setImagePosition()
        }
        invalidate()
    }

    fun setSegmentedBitmap(bitmap: Bitmap) {
        // The mask canvas already applies inverseMatrix, so drawing through imageMatrix cancels it
        // and the bitmap lands 1:1 in mask pixels. Clearing first makes it replace the selection.
        // Does nothing before setImageBitmap or once the mask is recycled.
        drawBitmap?.takeIf { !it.isRecycled }?.let {
            maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            maskCanvas?.drawBitmap(bitmap, imageMatrix, null)
            invalidate()
            onShapeReadyListener?.invoke()
        }
    }
    fun setBrushSize(size: Int){
        // Brush and eraser share strokePaint, so the last call sets the width for both. Size 0
        // gives a 10 px stroke in view pixels.
        strokePaint.strokeWidth = (size+10).toFloat()
    }
    fun setEraserSize(size: Int){
        strokePaint.strokeWidth = (size+10).toFloat()
    }
}
