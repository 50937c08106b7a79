/*
 * Hosts an image-editing screen that shows a cut-out result view, a mask-editing view, a border
 * color and width picker, text items and a frame of canvas texts and stickers. The host sets the
 * source and mask bitmaps before the view is built, and the fragment writes both to files so their
 * paths can be saved. A ModifyViewModel holds the screen, option-container, undo/redo and brush
 * states, and observers copy each one into the data binding. onSaveInstanceState packs these
 * states, the text items, the border path and the sticker-frame children into the Bundle. onCreate
 * and onViewCreated read them back to rebuild the views after recreation.
 */
package com.elvalia.selectionlib.ui.modify

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import com.elvalia.selectionlib.data.font.FontProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import bitmap.save.BitmapSaveEmitter
import bitmap.save.BitmapSaveRequest
import bitmap.save.BitmapSaver
import common.AppGlobals
import com.elvalia.billinguilib.fragment.purchase.PurchaseActionClickListener
import com.elvalia.billinguilib.fragment.purchase.PurchaseLinkClickListener
import com.elvalia.billinguilib.fragment.purchase.PurchaseRateClickListener
import com.elvalia.billinguilib.fragment.purchase.PurchaseRestoreClickListener
import com.elvalia.billinguilib.fragment.purchase.PurchaseRouterClickListener
import com.elvalia.billinguilib.fragment.purchase.PurchaseSwitchClickListener
import com.elvalia.canvastext.BaseData
import com.elvalia.canvastext.CanvasTextHelper
import com.elvalia.canvastext.CanvasTextView
import com.elvalia.canvastext.DefaultStickerListener
import com.elvalia.canvastext.DefaultStickerListener2
import com.elvalia.canvastext.TextData
import com.elvalia.canvastext.WeakContainerTask
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.data.draw.SerializablePath
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.data.result.ModifyScreenSavedState
import com.elvalia.selectionlib.data.text.ModifyFragmentTextConfig
import com.elvalia.selectionlib.data.text.TextItemConfig
import app.binding.ModifyBinding as FragmentModifyBinding
import com.elvalia.selectionlib.data.text.TextModelController
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import com.elvalia.selectionlib.ui.modify.maskedit.UndoRedoViewState
import com.elvalia.selectionlib.utils.KeyboardVisibilityHelper
import com.elvalia.sticker.StickerData
import com.elvalia.sticker.StickerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import listener.ModifyBottomClickListener
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import viewbinding.ViewBindingDelegate

/**
 * Fragment that owns the bindings, the listeners and the save/restore logic of the modify screen;
 * the companion and the click listeners reach its internal members through the instance.
 */
class ModifyFragment : Fragment() {

    companion object {

        private const val VALUE_KEY_MODIFY_SCREEN_VIEW_STATE = "key_modify_screen_view_state"
        private const val VALUE_KEY_BORDER_PATH = "key_border_path"
        private const val VALUE_KEY_ACTUAL_IMAGE_PATH = "key_actual_image_path"
        private const val VALUE_KEY_MASK_IMAGE_PATH = "key_mask_image_path"
        private const val KEY_BASE_DATA_ARRAY = "base_data_array"

        // Logs the text click and opens the text editor panel
        @JvmStatic
        fun onTextClicked(fragment: ModifyFragment) {
            // The event carries no parameters: both maps are empty.
            val eventParams = LinkedHashMap<String, Any>()
            val mergedParams = emptyMap<String, Any>()
            EventBox.sendEvent(EventData("text_clicked", eventParams, mergedParams))

            // Setting TEXT here makes the view-model observer in onViewCreated switch the binding
            // to the text panel.
            fragment.viewModel.optionContainerState.value =
                OptionContainerViewState(AdjustContainerType.TEXT)

            // A null state opens the editor for a new text; the edit path in onViewCreated passes
            // the model's own viewState instead.
            fragment.binding.addTextControllerView.show(null)

            // On apply the text is drawn into the result view, and the options panel comes back.
            fragment.binding.addTextControllerView.setOnApplyListener { textControllerViewState ->
                fragment.binding.resultView.applyText(textControllerViewState)
                fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
            }

            // Cancel drops the edit and only switches back to the options panel.
            fragment.binding.addTextControllerView.setOnCancelListener {
                fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
            }

            // While the keyboard is up the result view is disabled, so touches meant for the
            // editor do not move or select items under it.
            fragment.binding.addTextControllerView.setOnKeyboardVisibilityChangeListener { isKeyboardVisible ->
                fragment.binding.resultView.isEnabled = !isKeyboardVisible
            }
        }

    }

    /**
     * Set by the host before the view is built; if null or recycled when onViewCreated runs, it is
     * decoded again from actualImagePath.
     */
    var initialBitmap: Bitmap? = null
    /**
     * Same rule as initialBitmap, but it is reloaded from maskImagePath.
     */
    var maskBitmap: Bitmap? = null

    var onFileSaved: ((File) -> Unit)? = null
    var onBackPressed: (() -> Unit)? = null

    /**
     * Filled in by saveInitialBitmapToFile once the source bitmap is written; saved in and
     * restored from the Bundle so the bitmap can be decoded after recreation.
     */
    var actualImagePath: String? = null
    /**
     * Mask counterpart of actualImagePath, filled in and restored the same way.
     */
    var maskImagePath: String? = null

    var canvasWidth: Int = 0
    var canvasHeight: Int = 0

    /** Set to 1 by the adjust button. */
    var screenMode: Int = 0

    /**
     * Read from the Bundle in onCreate and used in onViewCreated to restore the color, the border
     * width and the text items; stays null on a fresh start.
     */
    var savedState: ModifyScreenSavedState? = null

    /**
     * Created at the end of onViewCreated; while it is null, saveInitialBitmapToFile does nothing.
     */
    var bitmapSaver: BitmapSaver? = null

    internal val binding: FragmentModifyBinding by ViewBindingDelegate<FragmentModifyBinding>(
        R.layout.fragment_modify
    )


    /**
     * Obtained lazily from a provider scoped to this fragment, so the same instance and its
     * LiveData outlive a configuration change.
     */
    internal val viewModel: ModifyViewModel by lazy {
        ViewModelProvider(this).get(ModifyViewModel::class.java)
    }

    /**
     * Each color pick parses the item's hex string and sets it at once as the result view's border
     * color; selectedIndex is saved so the pick can be restored.
     */
    internal val borderColorAdapter by lazy {
        ColorRecyclerViewAdapter().apply {
            colorSelectedListener = { colorType ->
                binding.resultView.setBorderColor(Color.parseColor(colorType.colorHex))
            }
        }
    }

    /**
     * Replaced in onCreate on recreation and copied into the result view's border path in
     * onViewCreated.
     */
    var borderPath: SerializablePath = SerializablePath()

    /**
     * Collects the save subscriptions started by saveInitialBitmapToFile.
     */
    internal val disposables = CompositeDisposable()


    /**
     * Enabled from the start and registered against the view lifecycle; it only forwards to
     * onBackPressed and does nothing when that is null.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed?.invoke()
        }
    }


    /**
     * Shared by every WeakContainerTask built for restored canvas texts.
     */
    private val canvasTextHelper = CanvasTextHelper()

    /**
     * Writes the bitmap to disk on the IO scheduler and stores the returned path on the main
     * thread, in actualImagePath when isActualImage is true and otherwise in maskImagePath.
     */
    fun saveInitialBitmapToFile(bitmap: Bitmap, isActualImage: Boolean) {
        bitmapSaver?.let { saver ->
            val request = BitmapSaveRequest(bitmap, R.string.directory)
            disposables.add(
                Observable.create(BitmapSaveEmitter(saver, request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ resource ->
                        val saveResult = resource.data ?: return@subscribe
                        // A result without data, or a failed save (the error handler is empty),
                        // leaves the stored path as it was.
                        if (isActualImage) {
                            actualImagePath = saveResult.savedPath
                        } else {
                            maskImagePath = saveResult.savedPath
                        }
                    }, { })
            )
        }
    }

    /**
     * Both update methods only set LiveData values; the observers in onViewCreated push them into
     * the binding.
     */
    fun updateScreenState(state: ModifyScreenViewState) {
        viewModel.screenState.value = state
    }

    fun updateOptionContainerState(state: OptionContainerViewState) {
        viewModel.optionContainerState.value = state
    }

    /**
     * The interstitial is shown only when the host is an AppCompatActivity; without a global ad
     * manager this throws instead of silently skipping.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val nonNullActivity = activity
        if (nonNullActivity != null && nonNullActivity is AppCompatActivity) {
            val adController = AppGlobals.adManager
                ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
            adController.showInterstitialAd(nonNullActivity, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is nothing to restore and the fields keep their defaults.
        savedInstanceState ?: return
        savedState = savedInstanceState.getParcelable(VALUE_KEY_MODIFY_SCREEN_VIEW_STATE)
        // onSaveInstanceState always puts the border path under this key, so a Bundle written by
        // it always holds one.
        this.borderPath =
            savedInstanceState.getSerializable(VALUE_KEY_BORDER_PATH) as SerializablePath
        this.actualImagePath = savedInstanceState.getString(VALUE_KEY_ACTUAL_IMAGE_PATH)
        this.maskImagePath = savedInstanceState.getString(VALUE_KEY_MASK_IMAGE_PATH)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // The screen state is read from the Bundle again because onCreateView runs before
        // onViewCreated, and the binding needs its initial states before it is first drawn.
        val previousState = savedInstanceState?.getParcelable<ModifyScreenSavedState>(
            VALUE_KEY_MODIFY_SCREEN_VIEW_STATE
        )

        with(binding) {
            lifecycleOwner = viewLifecycleOwner

            // Fresh-start defaults: options panel shown, zero undo and redo counts, paint brush,
            // result container visible.
            optionState =
                previousState?.optionContainerViewState ?: OptionContainerViewState(
                    AdjustContainerType.OPTION
                )

            undoRedoState = previousState?.undoRedoViewState ?: UndoRedoViewState(
                0,
                0
            )

            brushState = previousState?.brushViewState ?: BrushViewState(
                BrushType.PAINT
            )

            screenState = previousState?.modifyScreenViewState ?: ModifyScreenViewState(
                isResultContainerVisible = true
            )

        }

        return binding.root
    }


    override fun onDestroy() {
        // The ad banner is released before the base class tears the fragment down.
        binding.adBanner.release()
        super.onDestroy()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // An EMOJI or TEXT panel is saved as OPTION, so the screen always comes back on the
        // options panel; for example a save made while the text editor is open restores to OPTION.
        // A null value is also saved as OPTION.
        val optionContainerState = if (
            viewModel.optionContainerState.value ==
            OptionContainerViewState(AdjustContainerType.EMOJI) ||
            viewModel.optionContainerState.value ==
            OptionContainerViewState(AdjustContainerType.TEXT)
        ) OptionContainerViewState(AdjustContainerType.OPTION)
        else viewModel.optionContainerState.value ?: OptionContainerViewState(
            AdjustContainerType.OPTION
        )

        // The seek bar's progress is the border width; onViewCreated writes it back into the same
        // bar.
        val borderWidth = binding.seekBar.progress.toFloat()

        val lastSelectedColorIndex = borderColorAdapter.selectedIndex

        val undoRedoState = viewModel.undoRedoState.value

        val modifyBrushViewState = viewModel.brushState.value

        val screenState = viewModel.screenState.value

        val textItemConfigList = arrayListOf<TextItemConfig>()

        // Any exception while collecting text items is swallowed; the items gathered before it are
        // still saved.
        runCatching {
            binding.resultView.textController.textModels.forEach { textModel ->
                val textStateData = binding.resultView.textController
                    .getTextStateData(textModel.textModelId)

                val textControllerViewState = binding.resultView.textController
                    .getAddTextControllerViewState(textModel.textModelId)

                textItemConfigList.add(TextItemConfig(textControllerViewState, textStateData))
            }
        }


        val modifyFragmentTextConfig = ModifyFragmentTextConfig(textItemConfigList)



        // The argument order must match the ModifyScreenSavedState constructor, and it is read
        // back through its named fields in onCreateView and onViewCreated.
        val savedState = ModifyScreenSavedState(
            borderWidth,
            lastSelectedColorIndex,
            optionContainerState,
            undoRedoState,
            modifyBrushViewState,
            screenState,
            modifyFragmentTextConfig
        )


        // The paths are saved as well as the states because bitmaps are not put in the Bundle;
        // onViewCreated decodes them from these paths.
        with(outState) {
            putParcelable(VALUE_KEY_MODIFY_SCREEN_VIEW_STATE, savedState)
            putSerializable(VALUE_KEY_BORDER_PATH, borderPath)
            putString(VALUE_KEY_ACTUAL_IMAGE_PATH, actualImagePath)
            putString(VALUE_KEY_MASK_IMAGE_PATH, maskImagePath)
        }

        // Save the canvas texts and stickers of the sticker frame
        val stickerFrame: ViewGroup? = binding.stickerFrame
        // The array is written only when the frame has at least one child.
        if (stickerFrame != null) {
            val childCount = stickerFrame.childCount
            if (childCount > 0) {
                // One slot per child keeps the children's order and so their stacking order; a
                // child that is neither a CanvasTextView nor a StickerView leaves its slot null.
                val baseDataArray = arrayOfNulls<BaseData>(childCount)
                for (index in 0 until childCount) {
                    val child = stickerFrame.getChildAt(index)
                    if (child is CanvasTextView) {
                        baseDataArray[index] = child.textData
                    }
                    if (child is StickerView) {
                        baseDataArray[index] = child.stickerData
                    }
                }
                outState.putParcelableArray(KEY_BASE_DATA_ARRAY, baseDataArray)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice after recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )


        with(binding) {

            colorAdapter = borderColorAdapter


            if (savedState != null) {
                // The color list is restored before any click; the seek bar's border width is
                // restored further down.
                borderColorAdapter.selectItem(savedState!!.lastSelectedColorIndex)
            }

            // Created for its side effect of tracking keyboard visibility over root and the text
            // editor; the instance is not kept.
            KeyboardVisibilityHelper(
                requireActivity(),
                requireActivity().windowManager,
                root,
                addTextControllerView
            )

            // The listener gets the fragment so it can react to the card view's layout passes.
            cardView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(
                    this@ModifyFragment
                )
            )

            // Each listener gets the fragment and an integer code that is passed through as it
            // stands.
            topContainer.setOnClickListener(PurchaseSwitchClickListener(this@ModifyFragment, 1))
            undoButton.setOnClickListener(PurchaseActionClickListener(this@ModifyFragment, 1))
            rightContainer.setOnClickListener(PurchaseRestoreClickListener(this@ModifyFragment, 2))
            leftContainer.setOnClickListener(PurchaseRouterClickListener(this@ModifyFragment, 2))
            doneButton.setOnClickListener(PurchaseLinkClickListener(this@ModifyFragment, 2))
            saveButton.setOnClickListener(PurchaseRateClickListener(this@ModifyFragment, 2))
            bottomContainer.setOnClickListener(ModifyBottomClickListener(this@ModifyFragment, 1))
            closeButton.setOnClickListener(
                ModifyOptionClickListener(this@ModifyFragment, ModifyOptionClickListener.OUTLINE_APPLY)
            )
            footerContainer.setOnClickListener(
                ModifyOptionClickListener(this@ModifyFragment, ModifyOptionClickListener.TEXT)
            )
            toolContainer.setOnClickListener(ModifyClickListener(this@ModifyFragment, 0))
            applyButton.setOnClickListener(SaveClickListener(this@ModifyFragment, 0))
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this@ModifyFragment))

            // The saved width is a Float and is cut to an Int for the seek bar; for example 12.7
            // becomes 12.
            savedState?.let { seekBar.progress = it.borderWidth.toInt() }

            // Keeps the mask editor clipped to the same rectangle the result view uses.
            resultView.onClipRectangleChanged = { clipRect ->
                binding.modifyView.setClipRect(clipRect)
            }

            // After process death the host's bitmaps are gone, so they are decoded from the paths
            // restored in onCreate.
            if (initialBitmap == null || initialBitmap!!.isRecycled) {
                initialBitmap = BitmapFactory.decodeFile(actualImagePath)
            }

            if (maskBitmap == null || maskBitmap!!.isRecycled) {
                maskBitmap = BitmapFactory.decodeFile(maskImagePath)
            }

            resultView.sourceBitmap = initialBitmap
            resultView.maskBitmap = maskBitmap
            // Reset then set copies the fragment's path into the view's path, instead of sharing
            // the object.
            resultView.borderPath.reset()
            resultView.borderPath.set(borderPath)
            // prepareResult runs after the source, mask and border path are set, because it works
            // from all three.
            resultView.prepareResult()

            // Tapping an existing text opens the editor filled with that text's state, unlike
            // onTextClicked, which passes null.
            resultView.onEditTextClicked = { textModel ->
                updateOptionContainerState(OptionContainerViewState(AdjustContainerType.TEXT))
                binding.addTextControllerView.show(textModel.viewState)
            }



            savedState?.let { restoredState ->
                for (textItemConfig in restoredState.textItemTextConfig.textItemConfigList) {
                    // The shared counter is taken and increased before the null checks, so a
                    // skipped item still uses up an id.
                    val initialTextId = TextModelController.textIdCounter++

                    val textControllerViewState = textItemConfig.textControllerViewState ?: break
                    val textStateData = textItemConfig.textStateData ?: continue


                    // The font is reloaded by the font item's id: a downloaded font's typeface, else
                    // the asset at that path.
                    textControllerViewState.fontItem?.typeFace =
                        FontProvider.loadTypeface(
                            requireContext(),
                            textControllerViewState.fontItem?.id
                        )

                    // The copy carries the new id, so restored texts do not reuse ids from before
                    // the recreation.
                    val textState = textControllerViewState.copy(
                        initialTextModelId = initialTextId
                    )

                    val textModelController = resultView.textController
                    val containerData = resultView.containerData
                    // The controller gets the current container data before each addText, so the
                    // text is placed in the result view's present layout.
                    textModelController.updateContainerData(containerData)
                    textModelController.addText(
                        initialTextId,
                        textState,
                        textStateData,
                        containerData
                    )
                    resultView.invalidate()
                }
            }


            //region Re Initialize Canvas Stickers Texts
            val activity = activity

            // Passed to every WeakContainerTask as the container id for editing a tapped canvas
            // text.
            val containerViewId = R.id.modify_sticker_view_container

            val stickerFrame: ViewGroup? = stickerFrame
            // Sticker-frame children are rebuilt only when recreating, and only with a live
            // activity.
            if (stickerFrame != null && savedInstanceState != null && activity != null) {

                val weakReferenceActivity = WeakReference<FragmentActivity>(activity)

                if (weakReferenceActivity.get() != null) {
                    val applicationContext = weakReferenceActivity.get()!!.applicationContext
                    if (applicationContext != null) {
                        val array = savedInstanceState.getParcelableArray(KEY_BASE_DATA_ARRAY)
                        // A null result, for example when no array was saved because the frame was
                        // empty, skips the rebuild.
                        val baseDataArray = BaseData.toBaseData(array)
                        if (baseDataArray != null) {

                            // The control icons are decoded once and shared by every restored
                            // view, not decoded once per item.
                            val removeTextTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources, R.drawable.remove_text
                            )
                            val scaleTextTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources,
                                R.drawable.scale_text
                            )
                            val editTextTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources,
                                R.drawable.ic_text_snap_edit2
                            )
                            val alignTextTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources, R.drawable.ic_text_snap_switch
                            )
                            val boundBoxTextTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources,
                                R.drawable.ic_text_black_bar
                            )

                            val removeTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources, R.drawable.sticker_remove_text
                            )
                            val scaleTmpBitmap = BitmapFactory.decodeResource(
                                applicationContext.resources, R.drawable.sticker_scale_text
                            )

                            // Items are added in saved order, so the stacking order is kept; null
                            // slots match neither type check and are skipped.
                            for (baseData in baseDataArray) {
                                if (baseData is TextData) {
                                    val textData = baseData
                                    val textView = CanvasTextView(
                                        weakReferenceActivity.get(),
                                        textData,
                                        removeTextTmpBitmap,
                                        scaleTextTmpBitmap,
                                        editTextTmpBitmap,
                                        alignTextTmpBitmap,
                                        boundBoxTextTmpBitmap
                                    )
                                    textView.setTextAndStickerViewSelectedListener(
                                        DefaultStickerListener()
                                    )
                                    // The single-tap listener stays null if the activity is gone
                                    // by this point.
                                    var clickListenerEditText: WeakContainerTask? = null
                                    val currentActivity = weakReferenceActivity.get()
                                    if (currentActivity != null) {
                                        val weakReferenceCurrentActivity =
                                            WeakReference<FragmentActivity>(currentActivity)
                                        if (weakReferenceCurrentActivity.get() != null) {
                                            clickListenerEditText = WeakContainerTask(
                                                canvasTextHelper,
                                                weakReferenceCurrentActivity,
                                                containerViewId,
                                                stickerFrame
                                            )
                                        }
                                    }
                                    textView.setSingleTapListener(clickListenerEditText)
                                    stickerFrame.addView(textView)
                                } else if (baseData is StickerData) {
                                    val stickerData = baseData
                                    // A sticker with a file path is decoded from that file;
                                    // otherwise it comes from its resource id.
                                    val stickerBitmap = if (stickerData.path != null) {
                                        BitmapFactory.decodeFile(stickerData.path)
                                    } else {
                                        BitmapFactory.decodeResource(
                                            applicationContext.resources,
                                            stickerData.resId
                                        )
                                    }
                                    val stickerView = StickerView(
                                        weakReferenceActivity.get(),
                                        stickerBitmap,
                                        stickerData,
                                        removeTmpBitmap,
                                        scaleTmpBitmap,
                                        stickerData.resId,
                                        stickerData.path
                                    )
                                    stickerView.setTextAndStickerSelectedListner(
                                        DefaultStickerListener2()
                                    )
                                    stickerFrame.addView(stickerView)
                                }
                            }
                        }
                    }
                }
            }
            //endregion

            if (savedInstanceState != null) {
                // Puts the restored texts and stickers above the views drawn after them in the
                // layout.
                binding.stickerFrame.bringToFront()
            }


            // The mask editor gets the same source and mask bitmaps as the result view.
            modifyView.setSrcBitmap(initialBitmap)
            modifyView.setMaskBitmap(maskBitmap)

            // Undo and redo counts go through the view model, so the binding updates its buttons
            // and the counts are saved with the state.
            modifyView.onUndoRedoCountChange = { undoCount, redoCount ->
                viewModel.undoRedoState.value = UndoRedoViewState(undoCount, redoCount)
            }


            // Each observer copies its state into the binding and then runs
            // executePendingBindings, so the change is applied right away rather than on the next
            // frame.
            viewModel.screenState.observe(viewLifecycleOwner) { screenState ->
                binding.screenState = screenState
                binding.executePendingBindings()
            }

            viewModel.optionContainerState.observe(viewLifecycleOwner) { optionContainerState ->
                binding.optionState = optionContainerState
                binding.executePendingBindings()
            }

            viewModel.undoRedoState.observe(viewLifecycleOwner) { undoRedoState ->
                binding.undoRedoState = undoRedoState
                binding.executePendingBindings()
            }

            viewModel.brushState.observe(viewLifecycleOwner) { brushState ->
                binding.brushState = brushState
                // The brush type also goes straight to the mask editor, which does not read it
                // from the binding.
                modifyView.brushType = brushState.brushType
                binding.executePendingBindings()
            }


            this@ModifyFragment.activity?.let {
                // The saver is created before the block below runs, because
                // saveInitialBitmapToFile does nothing while bitmapSaver is null.
                bitmapSaver = BitmapSaver(it.applicationContext)
            }
        }


        // Writes the host's bitmaps to files so actualImagePath and maskImagePath are set by the
        // time onSaveInstanceState saves them.
        AppGlobals.runIfFirstCreate(savedInstanceState) {
            initialBitmap?.let { saveInitialBitmapToFile(it, true) }
            maskBitmap?.let { saveInitialBitmapToFile(it, false) }
        }
    }

}
