package com.elvalia.selectionlib.data.text

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.TextPaint
import com.elvalia.selectionlib.utils.MatrixUtils
import com.elvalia.selectionlib.data.color.ColorType
import com.elvalia.selectionlib.data.draw.ContainerData
import com.elvalia.selectionlib.data.font.FontItem
import com.elvalia.selectionlib.data.modify.AlignmentType
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState
import com.elvalia.selectionlib.utils.RotationSnapHelper
import com.elvalia.selectionlib.utils.createFrontLayout
import com.elvalia.selectionlib.utils.toLayoutAlignment
import kotlin.math.abs
import kotlin.math.sqrt

/**
 *
 * This class represents a model for a piece of text, including its appearance, behavior, and styling.
 *
 * It handles various aspects of text customization, such as font, color, alignment, background, and
 * how it interacts with the canvas (e.g., scaling and rotation). This class is essential for managing
 * dynamic updates, rendering, and interaction with text items on a drawing surface.
 *
 * Constants:
 * - `INITIAL_TEXT_SCALE`: Initial scale factor for text.
 * - `MAX_SCALE`: Maximum allowable scale for text.
 * - `MIN_SCALE`: Minimum allowable scale for text.
 *
 * @param viewState The current state of the text controller view.
 * @param textModelId Unique identifier for this text model.
 * @param text The actual content of the text.
 * @param width The width of the text box.
 * @param fontItem The font item applied to the text.
 * @param alignment The alignment of the text.
 * @param textSize The size of the text.
 * @param textColor The color of the text.
 * @param textStrokeColor The color of the text stroke.
 * @param textStyleType The style type for the text.
 * @param backgroundColor The background color of the text.
 * @param strokeWidth The width of the text stroke.
 * @param containerData Data related to the container in which the text is drawn.
 * @param data Optional saved state of the text.
 * @param textPadding The padding around the text within its container.
 * @param letterSpacing The spacing between characters in the text.
 */
class TextModel(
    val viewState: AddTextControllerViewState,
    val textModelId: Int,
    var text: String,
    private var width: Float,
    fontItem: FontItem?,
    var alignment: Layout.Alignment,
    textSize: Float,
    var textColor: ColorType,
    var textStrokeColor: ColorType,
    var textStyleType: TextStyleType,
    var backgroundColor: Int = Color.TRANSPARENT,
    var strokeWidth: Float,
    private var containerData: ContainerData,
    data: TextStateData? = null,
    private var textPadding: Float,
    letterSpacing: Float = 0f
) {

    /**
     * INITIAL_TEXT_SCALE is applied once, to new text only. MAX_SCALE and MIN_SCALE bound the
     * scale of backgroundMatrix and are exclusive limits: reaching either one rejects the step.
     */
    companion object {
        private const val INITIAL_TEXT_SCALE = 3f
        private const val MAX_SCALE = 15f
        private const val MIN_SCALE = 0.3f
    }

    /**
     * The font item applied to the text.
     */
    var fontItem: FontItem? = fontItem
        /**
         * Changed only through updateFontItem, so the two paints' typefaces stay in step with this
         * value.
         */
        private set

    /**
     * Paint object used to draw the main text.
     * Configured with additional properties like typeface, color, and style.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * A TextPaint derived from the base paint to handle text-specific drawing operations.
     */
    val textPaint = TextPaint(paint)

    /**
     * A matrix used to apply transformations (like translation, scaling, and rotation) to the text.
     * Initially translated to add padding around the text.
     */
    val textMatrix = Matrix().apply {
        // The text sits textPadding inside the background rect, which spans 0..width + 2 *
        // textPadding. Translate and rotate are post-applied to both matrices, so this offset
        // survives them.
        setTranslate(textPadding, textPadding)
    }

    /**
     * Helper object used for snapping rotation angles of the text.
     * This is useful when users are rotating the text interactively.
     */
    private val textRotateHelper: RotationSnapHelper = RotationSnapHelper()

    /**
     * Paint object for drawing the outline (stroke) around the text.
     * Configured with anti-aliasing and stroke properties.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * A TextPaint derived from the stroke paint for drawing the outline of the text.
     */
    val strokeTextPaint = TextPaint(strokePaint)

    /**
     * The miter limit for the stroke paint, determining how sharp the joins between line segments are.
     * Initially set to 5f.
     */
    private var strokeMiter = 5f

    /**
     * The join style for the strokes of the text, initially set to ROUND.
     */
    private var strokeJoin = Paint.Join.ROUND

    /**
     * Paint object for drawing the background behind the text.
     */
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Matrix used to apply transformations to the background rectangle behind the text.
     */
    val backgroundMatrix = Matrix()

    /**
     * A rectangle specifying the bounds of the background behind the text.
     */
    var backgroundRectF = RectF()
        /**
         * Assigned in init; later updates resize it in place with set, keeping its left and top.
         */
        private set

    /**
     * An array holding the focus point for scaling operations.
     * This is a 2D point with x and y coordinates.
     */
    private val scaleCalculatorFocusPoint = FloatArray(2)

    /**
     * Matrix used for calculating scaling transformations.
     */
    private val scaleCalculatorMatrix = Matrix()

    /**
     * An array holding the focus point for rotation operations.
     * This is a 2D point with x and y coordinates.
     */
    private val rotateCalculatorFocusPoint = FloatArray(2)

    /**
     * A matrix used to check if a point lies within the transformed text or background.
     */
    private val containsCheckerMatrix = Matrix()

    /**
     * A rectangle used to check if a point lies within the bounds of the text or background.
     */
    private val containsCheckerRectF = RectF()

    /**
     * An array holding a point to check whether it is inside the text's bounding rectangle.
     */
    private val containsCheckerPoint = FloatArray(2)

    /**
     * An array holding a touch point for checking interactions within the text bounds.
     */
    private val containsCheckerTouchPoint = FloatArray(2)

    /**
     * Initially set to 4 times the stroke width.
     */
    private var translateY: Float = strokeWidth * 4f

    /**
     * The height of the text layout.
     */
    private var textHeight: Float

    /**
     * Color.parseColor throws IllegalArgumentException for a colorHex it cannot parse, so a bad
     * ColorType fails construction here.
     */
    init {
        paint.typeface = fontItem?.typeFace
        paint.textSize = textSize
        paint.color = Color.parseColor(textColor.colorHex)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeJoin = strokeJoin
        paint.strokeMiter = strokeMiter
        paint.letterSpacing = letterSpacing
        textPaint.set(paint)

        strokePaint.typeface = fontItem?.typeFace
        strokePaint.textSize = textSize
        strokePaint.isFakeBoldText = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = Color.parseColor(textStrokeColor.colorHex)
        strokePaint.strokeJoin = strokeJoin
        strokePaint.strokeMiter = strokeMiter
        strokePaint.letterSpacing = letterSpacing
        strokeTextPaint.set(strokePaint)

        backgroundPaint.style = Paint.Style.FILL_AND_STROKE
        backgroundPaint.color = backgroundColor

        // Restored state brings its own width, rect and matrices, so it skips measuring and
        // centering. textMatrix and backgroundMatrix take the values through set, keeping the same
        // Matrix objects.
        if (data != null) {
            backgroundRectF = data.backgroundRectF
            width = data.width
            textMatrix.set(data.textMatrix)
            backgroundMatrix.set(data.backgroundMatrix)
        } else {
            // measureText gives the width of the text on one line, so new text starts unwrapped.
            width = getInitialTextWidth()
            // Padding is added on every side. For example, width 200 with textPadding 10 gives a
            // 220-wide rect.
            backgroundRectF = RectF(0f, 0f, width + (2 * textPadding), getTextLayoutHeight() + (2 * textPadding))
        }
        // Measured after width has been assigned in either branch. The layout is built from this
        // model.
        textHeight = getTextLayoutHeight()

        // Only new text is moved and scaled. Restored text keeps its saved matrices.
        if (data == null) {
            alignTextToCenter()
        }
        // Reads the style from the viewState argument, not from the textStyleType property.
        adjustPaints(viewState = viewState)
    }

    /**
     * Adjusts the text and stroke paint properties based on the current view state.
     *
     * This method configures the paints used for drawing text and its outline according to the `textStyleType`.
     * It supports two styles:
     * - **OUTER_STROKE**: Draws the text with a filled interior and a stroked outline with the specified [strokeWidth].
     * - **Other styles**: Defaults to drawing both the fill and stroke with the same style.
     *
     * @param viewState The current state of the text controller view containing the text style.
     */
    private fun adjustPaints(viewState: AddTextControllerViewState) {
        // Only OUTER_STROKE gives strokePaint a real width. Every other style resets it to 0
        // through the default lineWidth, and textPaint's stroke width is always 0 after this.
        when (viewState.textStyleType) {
            TextStyleType.OUTER_STROKE -> {
                updateTextPaint(style = Paint.Style.FILL_AND_STROKE)
                updateStrokePaint(
                    style = Paint.Style.STROKE,
                    lineWidth = strokeWidth
                )
            }
            else -> {
                updateTextPaint(style = Paint.Style.FILL_AND_STROKE)
                updateStrokePaint(style = Paint.Style.FILL_AND_STROKE)
            }
        }
    }

    /**
     * Moves the text to the horizontal center of the screen and scales it by the initial text scale.
     *
     * This method translates the text horizontally so that it is centered on the screen and vertically
     * by the center Y of the displayed rectangle. It then scales the text by [INITIAL_TEXT_SCALE]
     * around the center of its mapped background rectangle.
     */
    private fun alignTextToCenter() {
        // The horizontal centre uses the system display width, not the container. The vertical
        // offset moves the rect's top to the displayed rectangle's centre Y.
        translate(
            dx = Resources.getSystem().displayMetrics.widthPixels / 2f - width / 2f,
            dy = containerData.displayedRectangle.centerY()
        )
        // The rect is mapped after translating, so the scale pivots on the moved centre. From
        // identity, scale 3 lies inside the 0.3..15 limits and is applied.
        val rectF = RectF()
        backgroundMatrix.mapRect(rectF, backgroundRectF)
        scale(INITIAL_TEXT_SCALE, rectF.centerX(), rectF.centerY())
    }

    /**
     * Calculates the initial width of the text using the current paint settings.
     * This method provides the width required to render the text fully without wrapping.
     *
     * @return The width of the text in pixels.
     */
    private fun getInitialTextWidth(): Float {
        return paint.measureText(text)
    }

    /**
     * Retrieves the height of the text layout built for this text model.
     *
     * @return The height of the text layout in pixels.
     */
    private fun getTextLayoutHeight(): Float {
        return createFrontLayout(textModel = this).height.toFloat()
    }

    /**
     * Retrieves the width of the text layout built for this text model.
     *
     * @return The width of the text layout in pixels.
     */
    private fun getTextLayoutWidth(): Float {
        return createFrontLayout(textModel = this).width.toFloat()
    }

    /**
     * Checks if the current matrix scale exceeds the allowed minimum or maximum scale
     * after applying a given scale factor.
     *
     * This method calculates the resulting scale by applying the provided scale factor
     * and checks whether the new scale exceeds the predefined minimum (`MIN_SCALE`)
     * or maximum (`MAX_SCALE`) scale thresholds.
     *
     * @param scaleFactor The factor to scale the matrix.
     * @return `true` if the resulting scale is less than or equal to the minimum scale
     *         or greater than or equal to the maximum scale; `false` otherwise.
     */
    private fun Matrix.isMinMaxScaleExceed(
        scaleFactor: Float
    ): Boolean {
        // The values are copied into a scratch Matrix so the trial preScale leaves the receiver
        // untouched.
        val values = MatrixUtils.values
        (this).getValues(values)
        val matrix = Matrix()
        matrix.setValues(values)
        matrix.preScale(scaleFactor, scaleFactor)
        matrix.getValues(values)
        // Entries 0 and 3 are scale-x and skew-y. Their hypotenuse is the length of the mapped x
        // axis, so rotation does not change it: at 90° with scale 2 the entries are 0 and 2,
        // giving 2.
        val x = values[0]
        val y = values[3]
        val scale = sqrt(x * x + y * y)
        // For example, scale 14 with factor 1.1 gives 15.4, which is rejected. Scale 0.31 with
        // factor 0.9 gives 0.279, which is also rejected.
        return scale <= MIN_SCALE || scale >= MAX_SCALE
    }

    /**
     * Updates the text alignment and recalculates the text layout dimensions.
     *
     * This method sets the text alignment to the specified value and checks if the new text layout
     * dimensions require updating the bounding rectangle. If the width or height of the text layout
     * changes, the background rectangle is resized to fit the text dimensions, including padding.
     *
     * @param alignment The alignment type to apply to the text.
     */
    private fun updateAlignment(
        alignment: AlignmentType
    ) {
        this.alignment = alignment.toLayoutAlignment()

        val textLayoutWidth = getTextLayoutWidth()
        val textLayoutHeight = getTextLayoutHeight()
        // width and textHeight cache the last layout size. The rect is resized only when they
        // differ, and then the cache is refreshed.
        if (textLayoutWidth != width || textLayoutHeight != textHeight) {
            // left and top stay fixed, so the rect grows or shrinks towards the right and bottom.
            backgroundRectF.set(
                backgroundRectF.left,
                backgroundRectF.top,
                backgroundRectF.left + textLayoutWidth + (2 * textPadding),
                backgroundRectF.top + getTextLayoutHeight() + (2 * textPadding)
            )
            width = textLayoutWidth
            textHeight = textLayoutHeight
        }
    }

    /**
     * Updates the background color for the text element.
     *
     * This method sets the background color by assigning the specified integer value to [backgroundColor]
     * and updating the [backgroundPaint] with the new color.
     *
     * @param color The new background color as an integer value.
     */
    private fun updateBackgroundColor(
        color: Int
    ) {
        backgroundColor = color
        backgroundPaint.color = backgroundColor

    }

    /**
     * Updates the font item used for text styling and recalculates the text layout dimensions.
     *
     * This method sets the font properties for both the main text paint and the stroke paint,
     * and checks whether the text layout dimensions require updating. If the width or height of
     * the text layout changes, the background rectangle is resized to accommodate the new dimensions,
     * including padding.
     *
     * @param fontItem The new `FontItem` containing font properties, or `null` to reset to default
     *                 styling.
     */
    private fun updateFontItem(
        fontItem: FontItem?
    ) {
        // Both paints and both TextPaint copies are updated before measuring, so the new layout
        // sees the new typeface.
        this.fontItem = fontItem
        paint.typeface = fontItem?.typeFace
        textPaint.set(paint)
        strokePaint.typeface = fontItem?.typeFace
        strokeTextPaint.set(strokePaint)

        val textLayoutWidth = getTextLayoutWidth()
        val textLayoutHeight = getTextLayoutHeight()
        if (textLayoutWidth != width || textLayoutHeight != textHeight) {
            backgroundRectF.set(
                backgroundRectF.left,
                backgroundRectF.top,
                backgroundRectF.left + textLayoutWidth + (2 * textPadding),
                backgroundRectF.top + getTextLayoutHeight() + (2 * textPadding)
            )
            width = textLayoutWidth
            textHeight = textLayoutHeight
        }
    }

    /**
     * Updates the stroke color used for the text element.
     *
     * This method sets the stroke color by updating the [textStrokeColor] and modifying
     * the [strokePaint] to reflect the new color. It also updates the [strokeTextPaint]
     * to maintain consistency in text rendering.
     *
     * @param colorType The new stroke color of type [ColorType].
     */
    private fun updateStrokeColor(
        colorType: ColorType
    ) {
        textStrokeColor = colorType
        // Color.parseColor throws IllegalArgumentException for an unparseable colorHex.
        strokePaint.color = Color.parseColor(textStrokeColor.colorHex)
        strokeTextPaint.set(strokePaint)
    }

    /**
     * Updates the current stroke paint with the specified style, color, and line width.
     *
     * This method modifies the paint attributes for drawing strokes:
     * - Sets the style (e.g., `FILL`, `STROKE`, `FILL_AND_STROKE`) using [style].
     * - Updates the stroke color if a new color is provided using [color].
     * - Adjusts the stroke width using [lineWidth].
     * The modified paint is then applied to the [strokeTextPaint] for further use.
     *
     * @param style The style to apply to the paint (e.g., [Paint.Style.STROKE], [Paint.Style.FILL_AND_STROKE]).
     * @param color The color to set for the stroke. Default is `null`, leaving the current color unchanged.
     * @param lineWidth The width of the stroke. Default is `0f`.
     */
    private fun updateStrokePaint(
        style: Paint.Style,
        color: Int? = null,
        lineWidth: Float = 0f
    ) {
        strokePaint.style = style
        if (color != null) {
            strokePaint.color = color
        }
        // lineWidth is always written, so a call without it resets the stroke width to 0.
        strokePaint.strokeWidth = lineWidth
        strokeTextPaint.set(strokePaint)
    }

    /**
     * Updates the text content and recalculates the text layout dimensions if necessary.
     *
     * This method sets the text content to the specified value and checks if the new text layout
     * dimensions require updating the bounding rectangle. If the width or height of the text layout
     * changes, the background rectangle is resized to fit the new text dimensions, including padding.
     *
     * @param text The new text content to display.
     */
    private fun updateText(
        text: String
    ) {
        // The text is assigned before measuring, because the layout is built from this model.
        this.text = text

        val textLayoutWidth = getTextLayoutWidth()
        val textLayoutHeight = getTextLayoutHeight()
        if (textLayoutWidth != width || textLayoutHeight != textHeight) {
            backgroundRectF.set(
                backgroundRectF.left,
                backgroundRectF.top,
                backgroundRectF.left + textLayoutWidth + (2 * textPadding),
                backgroundRectF.top + getTextLayoutHeight() + (2 * textPadding)
            )
            width = textLayoutWidth
            textHeight = textLayoutHeight
        }
    }

    /**
     * Updates the color used to draw the text.
     *
     * This method sets the new text color by updating the [textColor] and modifying the [paint]
     * to apply the new color. The updated paint is then applied to the [textPaint].
     *
     * @param colorType The new color to set for the text, represented as a [ColorType].
     */
    private fun updateTextColor(
        colorType: ColorType
    ) {
        textColor = colorType
        // Color.parseColor throws IllegalArgumentException for an unparseable colorHex.
        paint.color = Color.parseColor(textColor.colorHex)
        textPaint.set(paint)
    }

    /**
     * Updates the current text paint with the specified style, color, and line width.
     *
     * This method modifies the paint attributes for drawing text:
     * - Sets the style (e.g., `FILL`, `STROKE`, `FILL_AND_STROKE`) using [style].
     * - Updates the text color if a new color is provided using [color].
     * - Adjusts the stroke width using [lineWidth].
     * The modified paint is then applied to the [textPaint] for further use.
     *
     * @param style The style to apply to the paint (e.g., [Paint.Style.STROKE], [Paint.Style.FILL_AND_STROKE]).
     * @param color The color to set for the text. Default is `null`, leaving the current color unchanged.
     * @param lineWidth The width of the stroke for the text. Default is `0f`.
     */
    private fun updateTextPaint(
        style: Paint.Style,
        color: Int? = null,
        lineWidth: Float = 0f
    ) {
        paint.style = style
        if (color != null) {
            paint.color = color
        }
        // lineWidth is always written, so a call without it resets the stroke width to 0.
        paint.strokeWidth = lineWidth
        textPaint.set(paint)
    }

    /**
     * Stores the provided [TextStyleType] as the current text style type.
     *
     * @param textStyleType The desired text style type to be applied to the text.
     */
    private fun updateTextStyleType(textStyleType: TextStyleType) {
        this.textStyleType = textStyleType
    }

    /**
     * Checks if the given touch point is contained within the bounds of the text element.
     *
     * This method rotates the touch point and the background bounds mapped by the text matrix
     * by the text's rotation before performing the containment check.
     *
     * @param touchX The x-coordinate of the touch point.
     * @param touchY The y-coordinate of the touch point.
     * @return `true` if the touch point is within the text's bounding box, `false` otherwise.
     */
    fun contains(touchX: Float, touchY: Float): Boolean {
        // The angle is read from textMatrix, and the rect below is backgroundRectF mapped by
        // textMatrix, not by backgroundMatrix.
        val rotation = MatrixUtils.getRotation(textMatrix)
        containsCheckerMatrix.reset()
        containsCheckerMatrix.setRotate(rotation)
        containsCheckerTouchPoint[0] = touchX
        containsCheckerTouchPoint[1] = touchY
        // The touch point and the mapped rect are both rotated by the same angle before the rect
        // test. A new Matrix is allocated on every call.
        containsCheckerMatrix.mapPoints(containsCheckerPoint, containsCheckerTouchPoint)

        val values = MatrixUtils.values
        textMatrix.getValues(values)
        Matrix().apply {
            setValues(values)
            postRotate(rotation)
        }.mapRect(
            containsCheckerRectF,
            backgroundRectF
        )

        return containsCheckerRectF.contains(
            containsCheckerPoint[0],
            containsCheckerPoint[1]
        )
    }

    /**
     * Retrieves a unique layout key for the text model.
     *
     * This method generates a string that represents the current state of the text model,
     * including its id, text content, width, font, and alignment. The key can be used for comparison
     * or caching purposes.
     *
     * @return A string representing the layout key of the text model, composed of its properties.
     */
    fun geLayoutKey(): String {
        // Built from id, text, width, font and alignment only. Colors, style and scale do not
        // change the key.
        return "$textModelId-$text-$width-$fontItem-$alignment"
    }

    /**
     * Retrieves the state data of the text model.
     *
     * This method returns a `TextStateData` object containing the current width, background rectangle,
     * background matrix, and text matrix of the text model.
     *
     * @return A `TextStateData` object representing the current state of the text.
     */
    val textStateData: TextStateData
        get() = TextStateData(
            width = width,
            backgroundRectF = backgroundRectF,
            backgroundMatrix = backgroundMatrix,
            textMatrix = textMatrix
        )

    /**
     * Retrieves the current width of the text.
     *
     * @return The width of the text in pixels.
     */
    val textWidth: Float
        get() = width

    /**
     * Rotates the text and its background by a specified angle.
     *
     * This method applies a rotation transformation to both the background and the text elements,
     * centered around the middle of the background rectangle. The rotation snaps to multiples of
     * 90 degrees when it gets close to them.
     *
     * @param angle The angle by which to rotate the text in degrees.
     */
    fun rotate(angle: Float) {
        // The pivot is the background centre in mapped coordinates, taken before this call rotates
        // anything. Both matrices turn around the same point, so text and background stay
        // together.
        rotateCalculatorFocusPoint[0] = backgroundRectF.centerX()
        rotateCalculatorFocusPoint[1] = backgroundRectF.centerY()
        backgroundMatrix.mapPoints(
            rotateCalculatorFocusPoint,
            rotateCalculatorFocusPoint
        )

        // Small drags build up here. For example, resting at 0° with an accumulated 2°, nothing
        // rotates and the 2° carry over to the next call.
        textRotateHelper.accumulatedAngle += angle
        var newRotationAngle = 0f
        val currentRotation = MatrixUtils.getRotation(backgroundMatrix)
        // While resting on a snapped angle, rotation is held back until the accumulated angle exceeds 3 degrees.
        if (!(currentRotation == 0f || currentRotation == 90f ||
                currentRotation == 180f || currentRotation == -180f ||
                currentRotation == -90f) || abs(textRotateHelper.accumulatedAngle) > 3f
        ) {
            // When current minus accumulated lands within 3° of 0, ±90 or ±180, the applied angle
            // comes from currentRotation alone, not from the accumulated drag.
            val rotation = currentRotation - textRotateHelper.accumulatedAngle
            val snappedValues: Pair<Float, Boolean> = when {
                abs(rotation) < 3f -> Pair(currentRotation, true)
                abs(90f - rotation) < 3f -> Pair(currentRotation + (-90f), true)
                abs(180f - rotation) < 3f -> Pair(currentRotation + (-180f), true)
                abs(-180f - rotation) < 3f -> Pair(currentRotation + (-180f), true)
                abs(-90f - rotation) < 3f -> Pair(currentRotation + 90f, true)
                else -> Pair(textRotateHelper.accumulatedAngle, false)
            }
            newRotationAngle = snappedValues.first
            // The accumulator is cleared only when this branch runs. A held rotation keeps
            // accumulating.
            textRotateHelper.accumulatedAngle = 0f
        }

        backgroundMatrix.postRotate(
            newRotationAngle,
            rotateCalculatorFocusPoint[0],
            rotateCalculatorFocusPoint[1]
        )
        textMatrix.postRotate(
            newRotationAngle,
            rotateCalculatorFocusPoint[0],
            rotateCalculatorFocusPoint[1]
        )
    }

    /**
     * Scales the text and its background by a specified factor relative to a focus point.
     *
     * This method applies a scaling transformation to both the background and the text elements,
     * centered around the specified focus point (fx, fy). The scaling is checked against predefined
     * minimum and maximum limits before applying the transformation.
     *
     * @param scaleFactor The factor by which to scale the text and background.
     * @param fx The x-coordinate of the focus point for the scaling operation.
     * @param fy The y-coordinate of the focus point for the scaling operation.
     */
    fun scale(scaleFactor: Float, fx: Float, fy: Float) {
        // A step that would reach a limit is dropped whole, not clamped. The check reads only
        // backgroundMatrix, and textMatrix receives the same factor.
        if (backgroundMatrix.isMinMaxScaleExceed(scaleFactor)) {
            return
        }

        scaleCalculatorFocusPoint[0] = fx
        scaleCalculatorFocusPoint[1] = fy
        scaleCalculatorMatrix.reset()
        // preScale pivots in the matrix's local coordinates, so the screen focus is mapped back
        // through the inverse first. The boolean returned by invert is not checked.
        backgroundMatrix.invert(
            scaleCalculatorMatrix
        )
        scaleCalculatorMatrix.mapPoints(scaleCalculatorFocusPoint)

        backgroundMatrix.preScale(
            scaleFactor,
            scaleFactor,
            scaleCalculatorFocusPoint[0],
            scaleCalculatorFocusPoint[1]
        )
        textMatrix.preScale(
            scaleFactor,
            scaleFactor,
            scaleCalculatorFocusPoint[0],
            scaleCalculatorFocusPoint[1]
        )
    }

    /**
     * Determines whether the background should be drawn based on the current text style type.
     *
     * @return `true` if the text style type is [TextStyleType.BACKGROUND], otherwise `false`.
     */
    fun shouldDrawBackground(): Boolean {
        return textStyleType == TextStyleType.BACKGROUND
    }

    /**
     * Determines whether the stroke should be drawn based on the current text style type.
     *
     * @return `true` if the text style type is not [TextStyleType.BACKGROUND] or [TextStyleType.NORMAL],
     * otherwise `false`.
     */
    fun shouldDrawStroke(): Boolean {
        return textStyleType != TextStyleType.BACKGROUND && textStyleType != TextStyleType.NORMAL
    }

    /**
     * Translates the text and its background by a specified offset.
     *
     * This method applies a translation transformation to both the background and the text elements,
     * shifting them by the specified amounts in the x and y directions.
     *
     * @param dx The offset in the x-direction to move the text and background.
     * @param dy The offset in the y-direction to move the text and background.
     */
    fun translate(dx: Float, dy: Float) {
        // Both matrices must move together, or the text would drift out of its background.
        backgroundMatrix.postTranslate(dx, dy)
        textMatrix.postTranslate(dx, dy)
    }

    /**
     * Updates the container data associated with the text element.
     *
     * This method sets the [containerData] property to the provided [ContainerData] instance.
     *
     * @param containerData The new container data to be applied to the text.
     */
    fun updateContainerData(containerData: ContainerData) {
        this.containerData = containerData
    }

    /**
     * Updates the text model based on the provided [AddTextControllerViewState].
     *
     * This method applies updates to the text model by setting various properties such as alignment,
     * font, text content, color, background, and style type based on the provided [AddTextControllerViewState].
     *
     * @param viewState The new view state containing the updated properties for the text model.
     */
    fun updateTextModel(viewState: AddTextControllerViewState) {
        // Alignment, font and text each re-measure the layout after changing one input. They run
        // before the colors, which do not affect size.
        updateAlignment(
            alignment = viewState.alignmentType
        )
        updateFontItem(
            fontItem = viewState.fontItem
        )
        // A null initialText throws NullPointerException here, after alignment and font have
        // already been applied.
        updateText(
            text = viewState.initialText!!
        )
        updateTextColor(
            colorType = viewState.textColor
        )
        updateStrokeColor(
            colorType = viewState.textStrokeColor
        )
        updateBackgroundColor(
            color = viewState.backgroundColor
        )
        updateTextStyleType(
            textStyleType = viewState.textStyleType
        )
        // Runs last, so style and stroke width are set after the color updates. It uses the
        // viewState's textStyleType.
        adjustPaints(
            viewState = viewState
        )
    }
}
