/*
 * Shows a wide dialog that promotes another app. It builds an icon, a horizontal list of
 * screenshot images taken from a resource array, a close button and an install button. The
 * promoted app comes from the KEY_CROSS_PROMO_DATA argument, and without it the dialog dismisses
 * itself. Tapping a screenshot opens a preview fragment with the whole list and the tapped index.
 * Install logs an event, opens the store listing with a referrer that carries this app's package,
 * and then dismisses the dialog.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.crosspromo.ui.preview.DialogslibCrossPromoPreviewFragment
import com.elvalia.dialogslib.crosspromo.ui.preview.SSPreviewData
import common.AppGlobals
import databinding.DialogslibCrossPromoBinding
import net.elvalia.analyticslib.eventbox.EventBox
import viewbinding.ViewBindingDelegate

class DialogslibCrossPromoDialogFragment : DialogFragment() {

    private val binding by ViewBindingDelegate<DialogslibCrossPromoBinding>(R.layout.dialogslib_cross_promo)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog built later uses the wide theme.
        setStyle(STYLE_NORMAL, R.style.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup runs inside let so that, when the data argument is missing, the trailing
        // return@let can dismiss the dialog after the icon, the list and the close button are
        // already set up.
        binding.let { bindingLet ->
            // Setup icon view
            bindingLet.appIcon.apply {
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setAllCornerSizes(
                        this@DialogslibCrossPromoDialogFragment.resources
                            .getDimensionPixelSize(R.dimen.dialogslibCrossPromoAppIconCornerRadius).toFloat()
                    )
                    .build()
            }

            // Setup SS recycler view
            val typedArray = resources.obtainTypedArray(R.array.dialogslib_cross_promo_ss_items)
            // getResourceId returns the default 0 for entries that are not resource references.
            // Those are dropped, so an array of four entries with one plain value gives three
            // screenshots.
            val ssList =
                (0 until typedArray.length())
                    .mapNotNull {
                        typedArray.getResourceId(it, 0).takeIf { rslt -> rslt != 0 }
                    }
                    .map { resId ->
                        SSData(resId)
                    }
            // The TypedArray must not be read after recycle, which is why the ids are copied into
            // ssList first.
            typedArray.recycle()

            val adapter = SSAdapter()
            adapter.ssItems.apply {
                clear()
                addAll(ssList)
            }
            adapter.notifyDataSetChanged()

            // SSViewHolder captures this listener when it is created. It must therefore be
            // assigned before the adapter is attached, or the early holders would keep a null
            // listener.
            adapter.onItemClickListener = { itemIndex: Int ->
                DialogslibCrossPromoPreviewFragment().apply {
                    arguments = Bundle().apply {
                        // The preview gets the full list plus the tapped position, so it can start
                        // on that image.
                        putParcelable("KEY_SS_PREVIEW_DATA", SSPreviewData(ssList, itemIndex))
                    }
                }.show(childFragmentManager, null)
            }

            bindingLet.ssRecyclerView.adapter = adapter

            // Close dialog
            bindingLet.closeButton.setOnClickListener { dismissAllowingStateLoss() }

            (arguments?.getParcelable("KEY_CROSS_PROMO_DATA") as DialogslibCrossPromoData?)
                ?.let { crossPromoData ->
                    // Try install click listener
                    bindingLet.installButton.setOnClickListener {
                        EventBox.sendEvent("cross_promo_dialog_install", "app" to crossPromoData.shortAppName)
                        val applicationContext = context?.applicationContext
                        if (applicationContext != null) {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse(
                                        "market://details?id=" + crossPromoData.applicationId +
                                            applicationContext.packageName?.let {
                                                "&referrer=utm_source%3D$it"
                                            }.orEmpty()
                                    )
                                    // Limiting the intent to this package means startActivity
                                    // throws when that app is absent. The catch turns any such
                                    // failure into a short error toast.
                                    setPackage("com.android.vending")
                                })
                            } catch (e: Exception) {
                                Toast.makeText(applicationContext, getString(R.string.error), Toast.LENGTH_SHORT).show()
                            }
                        }

                        // The dialog is dismissed whether the launch worked, failed, or was
                        // skipped because the context was null.
                        dismissAllowingStateLoss()
                    }

                    // Show dialog analytics
                    AppGlobals.runIfFirstCreate(savedInstanceState) {
                        EventBox.sendEvent("cross_promo_dialog_open", "app" to crossPromoData.shortAppName)
                    }
                } ?: return@let dismissAllowingStateLoss()
        }
    }

    /**
     * An IllegalStateException from showing, for example after the manager has saved its state, is
     * swallowed, so the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }
}
