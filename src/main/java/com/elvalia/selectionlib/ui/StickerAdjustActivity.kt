/*
 * Runs a two-step image selection flow: a CropFragment is shown first with the brush modes and
 * image source taken from the launching intent, and its crop result adds a ModifyFragment on top
 * while the crop fragment is hidden. A saved or selected file goes to onFileSelected, which
 * returns the file URI as RESULT_OK and finishes. Back handling either leaves the modify step and
 * tells the crop fragment it has returned, or, at the root, finishes directly or after a discard
 * bottom sheet. Both fragment references are saved with putFragment and read back in onCreate,
 * where their callbacks are reattached to this activity instance.
 */
package com.elvalia.selectionlib.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import common.AppGlobals
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetData
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetDialog
import com.elvalia.dialogslib.actionbottomsheet.ActionBottomSheetResult
import com.elvalia.selectionlib.data.brush.BrushMode
import com.elvalia.selectionlib.data.draw.SerializablePath
import com.elvalia.selectionlib.ui.crop.CropFragment
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import app.binding.FragmentContainerBinding
import selectionlib.R
import android.graphics.Bitmap
import java.io.File

class StickerAdjustActivity : AppCompatActivity() {

    companion object {
        /**
         * Compared with backStackEntryCount; zero entries means only the crop fragment is on
         * screen, because only the modify step is added to the back stack.
         */
        const val NONE = 0
    }

    var cropFragment: CropFragment? = null
    var modifyFragment: ModifyFragment? = null
    /**
     * Default brush modes, replaced in onCreate by the intent's "menu_selection" list when one is
     * present.
     */
    var menuSelection: ArrayList<BrushMode> = arrayListOf(
        BrushMode.FREEHAND,
        BrushMode.SMART,
        BrushMode.RECTANGLE,
        BrushMode.ELLIPSE,
        BrushMode.CIRCLE,
        BrushMode.ERASER,
        BrushMode.BRUSH
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<FragmentContainerBinding>(
            this, R.layout.activity_sticker_adjust
        )

        menuSelection =
            intent.getParcelableArrayListExtra("menu_selection") ?: menuSelection

        // Only on first creation; after recreation the FragmentManager restores the existing
        // fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            val imagePath = intent.getStringExtra("image_path")
            val imageUri = intent.getParcelableExtra<Uri>("image_uri")
            cropFragment = CropFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("menu_selection", menuSelection)
                    putString("image_path", imagePath)
                    putParcelable("image_uri", imageUri)
                }
            }.also {
                it.onDismissCallback = {
                    onBackPressFragment()
                }

                // The crop fragment itself is passed along so onCropResult can hide it in the same
                // transaction that adds the modify step.
                it.onCropResult = { actualBitmap, maskBitmap, borderPath ->
                    onCropResult(
                        actualBitmap = actualBitmap,
                        maskBitmap = maskBitmap,
                        borderPath = borderPath,
                        it = it,
                    )
                }

                // Here it is the chosen File, not the fragment.
                it.onFileSelected = {
                    onFileSelected(file = it)
                }
            }

            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, cropFragment!!)
                .commitAllowingStateLoss()
        }

        // Recreation path: the keys must match those written in onSaveInstanceState, and a missing
        // or differently typed fragment leaves the field as it was.
        savedInstanceState?.apply {

            val cropFragmentFromBundle = supportFragmentManager.getFragment(
                this,
                "key_crop_fragment"
            )
            if (cropFragmentFromBundle is CropFragment) {
                cropFragment = cropFragmentFromBundle
                cropFragment?.apply {
                    this.onDismissCallback = {
                        onBackPressFragment()
                    }

                    this.onCropResult = { actualBitmap, maskBitmap, borderPath ->
                        this@StickerAdjustActivity.onCropResult(
                            actualBitmap = actualBitmap,
                            maskBitmap = maskBitmap,
                            borderPath = borderPath,
                            it = this,
                        )
                    }

                    this.onFileSelected = {
                        this@StickerAdjustActivity.onFileSelected(file = it)
                    }
                }
            }

            val modifyFragmentFromBundle = supportFragmentManager.getFragment(
                this,
                "key_modify_fragment"
            )

            if (modifyFragmentFromBundle is ModifyFragment) {
                modifyFragment = modifyFragmentFromBundle
                modifyFragment?.apply {
                    // Routes through the crop fragment's onFileSelected, which was set just above
                    // to call this activity's onFileSelected, so a saved file ends the activity
                    // with a result.
                    this.onFileSaved = {
                        cropFragment?.onFileSelected?.invoke(it)
                    }

                    this.onBackPressed = {
                        onBackPressModifyFragment()
                        cropFragment?.performReturnFromModification()
                    }
                }
            }
        }

        // The request key matches the one put into ActionBottomSheetData; the primary button
        // finishes without a result, while the secondary button keeps the user in the editor.
        supportFragmentManager.setFragmentResultListener(
            "SelectionLibDiscardDialog",
            this
        ) { _, bundle ->
            val result = bundle.getParcelable<ActionBottomSheetResult>("SelectionLibDiscardDialog")
            if (result == ActionBottomSheetResult.PrimaryBtnClick) {
                finish()
            } else if (result == ActionBottomSheetResult.SecondaryBtnClick) {
                // do nothing
            }
        }
    }

    /**
     * With an empty back stack the crop step is showing: a completed segmentation asks for
     * confirmation before discarding, otherwise the activity just finishes. With a back stack
     * entry, the modify step is closed and the crop fragment is told it has returned.
     */
    private fun onBackPressFragment() {
        if (supportFragmentManager.backStackEntryCount == NONE) {
            if (cropFragment?.isSegmentationCompleted == true) {
                val actionBottomSheetData = ActionBottomSheetData(
                    R.string.commonlib_discard_dialog_title,
                    R.string.commonlib_discard_dialog_subtitle,
                    R.string.commonlib_discard_dialog_primary_btn,
                    R.string.commonlib_discard_dialog_secondary_btn,
                    "SelectionLibDiscardDialog",
                    false
                )

                val actionBottomSheetDialog = ActionBottomSheetDialog()
                actionBottomSheetDialog.arguments = Bundle().apply {
                    putParcelable("ActionBottomSheetDialogBundle", actionBottomSheetData)
                }
                actionBottomSheetDialog.show(supportFragmentManager, "SelectionLibDiscardDialog")
            } else {
                finish()
            }
        } else {
            onBackPressModifyFragment()
            cropFragment?.performReturnFromModification()
        }
    }

    /**
     * Creates a fresh ModifyFragment per crop and hands over the bitmaps and border path through
     * its properties. The transaction goes on the back stack, so backStackEntryCount becomes one
     * and onBackPressFragment takes its second branch.
     */
    private fun onCropResult(
        actualBitmap: Bitmap,
        maskBitmap: Bitmap,
        borderPath: SerializablePath,
        it: CropFragment
    ) {
        modifyFragment = ModifyFragment()

        modifyFragment?.initialBitmap = actualBitmap
        modifyFragment?.maskBitmap = maskBitmap
        modifyFragment?.borderPath = borderPath

        modifyFragment?.apply {
            this.onFileSaved = {
                cropFragment?.onFileSelected?.invoke(it)
            }

            this.onBackPressed = {
                onBackPressModifyFragment()
                cropFragment?.performReturnFromModification()
            }
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, modifyFragment!!)
            .addToBackStack(null)
            .hide(it)
            .commitAllowingStateLoss()
    }

    private fun onFileSelected(file: File) {

        setResult(Activity.RESULT_OK, Intent().apply { data = Uri.fromFile(file) })

        finish()
    }

    /**
     * Shows the crop fragment, removes the modify fragment, then pops the entry added in
     * onCropResult at once so backStackEntryCount is back to zero for the next back press.
     * Clearing modifyFragment keeps onSaveInstanceState from saving it. If either reference is
     * null, the !! throws before anything is committed and the empty catch makes the call do
     * nothing.
     */
    fun onBackPressModifyFragment() {

        try {
            supportFragmentManager
                .beginTransaction()
                .show(cropFragment!!)
                .remove(modifyFragment!!)
                .commitAllowingStateLoss()

            supportFragmentManager.popBackStackImmediate()

            modifyFragment = null
        } catch (e: Exception) {
        }
    }

    /**
     * Only fragments that are currently added are written, since putFragment needs a fragment
     * attached to this FragmentManager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (cropFragment?.isAdded == true) {
            supportFragmentManager.putFragment(
                outState,
                "key_crop_fragment",
                cropFragment!!
            )
        }

        if (modifyFragment?.isAdded == true) {
            supportFragmentManager.putFragment(
                outState,
                "key_modify_fragment",
                modifyFragment!!
            )
        }

        super.onSaveInstanceState(outState)
    }


    /**
     * Tries to show an interstitial on every resume and throws IllegalStateException if
     * AppGlobals.adManager was never set.
     */
    override fun onResume() {
        super.onResume()
        val adManager = AppGlobals.adManager
            ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
        adManager.showInterstitialAd(this, null)
    }
}
