/*
 * Hosts an image-selection screen: it loads an image from a path or URI argument, then downsamples
 * it and turns it upright using its EXIF data. It shows the image in cropView and starts
 * background segmentation through CropViewModel. Results arrive as LiveData: success keeps the
 * mask for the smart brush and enables the done button, while an error dismisses the host. Brush
 * buttons switch cropView modes, and the done button hands the original bitmap, the selection mask
 * and the border path to onCropResult. loadImage must run before segmentation starts, because the
 * start step reads originalBitmap, which loadImage sets.
 */
package com.elvalia.selectionlib.ui.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.brush.BrushMode
import com.elvalia.selectionlib.data.draw.SerializablePath
import app.binding.CropBinding as FragmentCropBinding
import com.elvalia.selectionlib.utils.SegmentationResult
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import kotlin.math.max
import net.elvalia.analyticslib.eventbox.EventBox
import uripath.UriPathResolver
import viewbinding.ViewBindingDelegate

class CropFragment : Fragment() {

    companion object

    /**
     * Current brush; the click handlers here and SquareButtonClickListener replace it and then
     * push it to cropView.
     */
    var brushMode = BrushMode.FREEHAND
    private val shapeMode = 2

    var onFileSelected: ((File) -> Unit)? = null
    /**
     * Called when segmentation ends in an error, and on back presses once segmentation is
     * complete.
     */
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Receives the original bitmap, the mask from cropView.getSavedBitmap() and
     * cropView.borderPath when the done button is pressed.
     */
    var onCropResult: ((Bitmap, Bitmap, SerializablePath) -> Unit)? = null

    /**
     * Modes whose buttons stay visible. onCreate replaces this list from the "menu_selection"
     * argument, and a missing argument keeps these seven defaults.
     */
    private var menuSelection = arrayListOf(
        BrushMode.FREEHAND,
        BrushMode.SMART,
        BrushMode.RECTANGLE,
        BrushMode.ELLIPSE,
        BrushMode.CIRCLE,
        BrushMode.ERASER,
        BrushMode.BRUSH
    )

    /**
     * When true, the done button restores the original image instead of producing a result, and a
     * new segmentation mask goes straight to cropView.
     */
    private var isModifyPending = false
    /**
     * Last mask from a successful segmentation; applied to cropView when the smart brush is
     * chosen.
     */
    private var segmentedBitmap: Bitmap? = null
    private var originalBitmap: Bitmap? = null
    private var imagePath: String? = null
    private var imageUri: Uri? = null
    /**
     * Stays false until segmentation succeeds or fails, or no image could be loaded; saved across
     * recreation under "key_is_segmentation_completed".
     */
    var isSegmentationCompleted = false

    /**
     * Created on first use and scoped to this fragment; the factory supplies the application the
     * loader is built with.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            CropViewModelFactory(requireActivity().application)
        )[CropViewModel::class.java]
    }

    val binding by ViewBindingDelegate<FragmentCropBinding>(R.layout.fragment_crop)

    /**
     * Enabled from the start, so every back press is consumed here. The host is dismissed only
     * after segmentation has finished; before that the press does nothing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isSegmentationCompleted) {
                onDismissCallback?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            menuSelection = getParcelableArrayList("menu_selection") ?: menuSelection
            imagePath = getString("image_path")
            // Used only when no "image_path" argument is present.
            imageUri = getParcelable("image_uri")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets binding expressions observe LiveData with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        // Disposes the loader subscription; onCleared clears the same container again.
        viewModel.disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.adBanner.release()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("key_is_segmentation_completed", isSegmentationCompleted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the callback is removed with the view and added again
        // when a new view is created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Restored here, but the code below overwrites it whenever no image loads, and
        // segmentation starts again whenever one does.
        if (savedInstanceState != null) {
            isSegmentationCompleted =
                savedInstanceState.getBoolean("key_is_segmentation_completed", false)
        }

        // Hides the button of each mode missing from menuSelection; only rectangle, ellipse, smart
        // and freehand have buttons handled here.
        BrushMode.values().forEach { brushMode ->
            when (brushMode) {
                BrushMode.RECTANGLE -> {
                    if (!menuSelection.contains(brushMode)) binding.rectLayout.visibility =
                        View.GONE
                }
                BrushMode.ELLIPSE -> {
                    if (!menuSelection.contains(brushMode)) binding.ellipse.visibility =
                        View.GONE
                }
                BrushMode.SMART -> {
                    if (!menuSelection.contains(brushMode)) binding.smartLayout.visibility =
                        View.GONE
                }
                BrushMode.FREEHAND -> {
                    if (!menuSelection.contains(brushMode)) binding.freehandLayout.visibility =
                        View.GONE
                }
                else -> {
                    //nothing to do
                }
            }
        }

        binding.cropView.setMode(brushMode)

        binding.cropView.setShapeMode(shapeMode, brushMode)

        // A non-null imagePath wins; the URI is turned into a path only when no path was given,
        // and nothing loads without a context.
        imagePath?.let {
            loadImage(it)
        } ?: run {
            imageUri?.let {
                context?.let { context -> loadImage(UriPathResolver.getPathSafely(context, it)) }
            }
        }

        binding.rectLayout.setOnClickListener(SquareButtonClickListener(this))
        binding.ellipse.setOnClickListener(EllipseClickListener(this))
        // Logs an event only for rectangle or ellipse, but rotates the shape in every mode.
        binding.flipButton.setOnClickListener {
            if (brushMode == BrushMode.RECTANGLE) {
                EventBox.sendEvent("rectangle_rotate_clicked")
            } else if (brushMode == BrushMode.ELLIPSE) {
                EventBox.sendEvent("ovalrotate_clicked")
            }
            binding.cropView.rotateShape()
        }
        binding.freehandLayout.setOnClickListener {
            EventBox.sendEvent("ratio_clicked")
            brushMode = BrushMode.FREEHAND
            binding.cropView.setMode(brushMode)
        }
        binding.smartLayout.setOnClickListener {
            EventBox.sendEvent("smartbrush_clicked")
            brushMode = BrushMode.SMART
            binding.cropView.setMode(brushMode)
            // Smart selection takes the segmentation mask as the selection.
            segmentedBitmap?.let { binding.cropView.setSegmentedBitmap(it) }
        }
        binding.resetButton.setOnClickListener {
            EventBox.sendEvent("reset_clicked")
            binding.cropView.reset()
        }
        // Forces freehand mode first through the freehand button's own handler, then either
        // restores the original image or emits the crop result.
        binding.image.setOnClickListener {
            binding.freehandLayout.performClick()
            if (isModifyPending) {
                performReturnFromModification()
            } else {
                EventBox.sendEvent("done_clicked")
                showModifyScreen()
            }
        }

        // When cropView reports a finished shape, the reset button's handler resets the view and
        // logs reset_clicked.
        binding.cropView.setOnShapeReadyListener {
            binding.resetButton.performClick()
        }
        binding.cropView.setMode(brushMode)
        // Shows the loading state and starts segmentation on the loaded bitmap;
        // executePendingBindings applies the state at once rather than on the next frame.
        originalBitmap?.let { bitmap ->
            binding.cropViewState = SegmentationLoadingViewState(
                SegmentationResult.Loading()
            )
            binding.executePendingBindings()
            viewModel.segmentationLoader.startSegmentation(bitmap)
        }
        // With no image there is nothing to segment, so back navigation is allowed at once.
        if (originalBitmap == null) isSegmentationCompleted = true

        viewModel.segmentationResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                result?.let { safeResult ->
                    binding.cropViewState = SegmentationLoadingViewState(
                        safeResult
                    )
                    binding.executePendingBindings()

                    // Success enables the done button and keeps the mask; Error enables it and
                    // dismisses the host; any other result, such as Loading, disables it.
                    if (safeResult is SegmentationResult.Success) {
                        binding.image.isClickable = true
                        isSegmentationCompleted = true

                        segmentedBitmap = safeResult.bitmap
                        if (isModifyPending) {
                            // The mask reaches cropView right away only while a modification is
                            // pending; otherwise it waits until the smart brush is chosen.
                            safeResult.bitmap?.let { bitmap ->
                                binding.cropView.setSegmentedBitmap(bitmap)
                            }
                        }
                    } else if (safeResult is SegmentationResult.Error) {
                        binding.image.isClickable = true
                        isSegmentationCompleted = true
                        onDismissCallback?.invoke()
                    } else {
                        binding.image.isClickable = false
                    }
                }
            })
    }

    /**
     * Decodes imagePath into a downsampled, upright bitmap, stores it in originalBitmap and shows
     * it in cropView. A null or empty path, or a file that cannot be decoded, shows a toast
     * instead.
     */
    private fun loadImage(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) {
            context?.let {
                Toast.makeText(
                    it,
                    R.string.crop_image_load_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        // A missing or unreadable EXIF block yields 0, which matches no case below, so the bitmap
        // is used as decoded.
        val orientation = try {
            ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }

        val originalImageBitmap = kotlin.run {
            val options = BitmapFactory.Options().apply {
                // Bounds-only pass: decodeFile returns null here and only fills outWidth and
                // outHeight, so no pixels are allocated.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(imagePath, options)

            var targetWidth = options.outWidth
            var targetHeight = options.outHeight
            var inSampleSize = 1
            // Halves until half the longest side is at most 1000. Example: 4000x3000 becomes
            // 2000x1500 with inSampleSize 2, then stops because 2000/2 is not above 1000. A file
            // that cannot be decoded reports -1 sizes and keeps inSampleSize 1.
            while (max(targetWidth, targetHeight) / 2 > 1000) {
                targetWidth /= 2
                targetHeight /= 2
                inSampleSize *= 2
            }

            val decodingOptions =
                BitmapFactory.Options().apply {
                    this.inSampleSize = inSampleSize
                    // Requests sRGB output on API 26 and later; older versions use the decoder's
                    // default.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
                    }
                }
            BitmapFactory.decodeFile(imagePath, decodingOptions)
        }?.let { bitmap ->
            try {
                // Transform for the EXIF orientation value; null when none is needed
                val matrix = when (orientation) {
                    // Per the EXIF orientation values, 2 mirrors horizontally, 3 turns 180°, 6
                    // turns 90° clockwise and 8 turns 90° counter-clockwise. Values 4, 5 and 7
                    // combine a turn with a horizontal mirror.
                    2 -> Matrix().apply {
                        setScale(-1f, 1f)
                    }
                    3 -> Matrix().apply {
                        setRotate(180f)
                    }
                    4 -> {
                        Matrix().apply {
                            setRotate(180f)
                            postScale(-1f, 1f)
                        }
                    }
                    5 -> {
                        Matrix().apply {
                            setRotate(90f)
                            postScale(-1f, 1f)
                        }
                    }
                    6 -> {
                        Matrix().apply { setRotate(90f) }
                    }
                    7 -> {
                        Matrix().apply {
                            setRotate(-90f)
                            postScale(-1f, 1f)
                        }
                    }
                    8 -> {
                        Matrix().apply { setRotate(-90f) }
                    }
                    else -> {
                        null
                    }
                }
                if (matrix == null) {
                    bitmap
                } else {
                    try {
                        // Filtered transform of the whole bitmap; width and height swap in the 90°
                        // cases.
                        val rotatedBitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                        )
                        // createBitmap can return the same object, so the source is recycled only
                        // when a new bitmap was made.
                        if (rotatedBitmap != bitmap) bitmap.recycle()
                        rotatedBitmap
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Stored even when null or empty; onViewCreated reads it right after this call to decide
        // whether to start segmentation.
        originalBitmap = originalImageBitmap

        if (originalImageBitmap == null ||
            originalImageBitmap.width == 0 ||
            originalImageBitmap.height == 0
        ) {
            context?.let {
                Toast.makeText(
                    it,
                    R.string.crop_image_load_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            originalImageBitmap.let { binding.cropView.setImageBitmap(it) }
        }
    }

    /**
     * Copies cropView's current drawing into its segmentBitmap if it is not recycled, then
     * rebuilds the contours. It then passes the original bitmap, the saved mask and the border
     * path to onCropResult. Nothing happens without an original bitmap or a mask.
     */
    fun showModifyScreen() {
        originalBitmap?.let { actualBitmap ->
            // The border follows the outline of the selection.
            binding.cropView.apply {
                drawBitmap?.takeIf { !it.isRecycled }?.let { segmentBitmap = Bitmap.createBitmap(it) }
                loadContours()
            }
            binding.cropView.getSavedBitmap()?.let { mask ->
                binding.resetButton.isClickable = true
                onCropResult?.invoke(actualBitmap, mask, binding.cropView.borderPath)
            }
        }
    }

    /**
     * Clears the border, selection and temporary paths and reloads the original image into
     * cropView. It then returns to freehand mode through the button handler, which also logs
     * ratio_clicked.
     */
    fun performReturnFromModification() {
        originalBitmap?.let { bitmap ->
            binding.cropView.apply {
                borderPath.reset()
                selectionPath.reset()
                tempPath.reset()
                setImageBitmap(bitmap)
            }
        }
        binding.freehandLayout.performClick()
    }
}
