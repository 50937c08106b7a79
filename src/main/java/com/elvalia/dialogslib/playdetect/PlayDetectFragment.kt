package com.elvalia.dialogslib.playdetect

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import databinding.DialogslibPlayDetectBinding
import viewbinding.ViewBindingDelegate

class PlayDetectFragment : DialogFragment() {

    private val binding: DialogslibPlayDetectBinding by ViewBindingDelegate<DialogslibPlayDetectBinding>(R.layout.dialogslib_play_detect)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the back button and taps outside the dialog do not close
        // it.
        isCancelable = false
        setStyle(
            STYLE_NORMAL, R.style.WideDialog
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonAction.setOnClickListener {
            // Opens the app's store page
            val uri = Uri.parse("market://details?id=${requireContext().packageName}")
            try {
                // If no installed activity handles market: URIs, the ActivityNotFoundException is
                // caught and the tap does nothing.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No store app available
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // IllegalStateException is thrown when the manager has already saved its state; the
            // dialog is then not shown and the caller is not told.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Ignore failures to show the dialog
        }
    }
}
