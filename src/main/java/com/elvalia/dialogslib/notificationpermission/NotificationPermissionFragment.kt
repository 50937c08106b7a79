/*
 * Cancelable, wide-styled dialog about notification permission. Each time its view is created it
 * sends an analytics event and loads an icon drawable into its ImageView through Picasso. The
 * Allow and Deny buttons both only dismiss the dialog. show catches IllegalStateException, so a
 * show attempted at the wrong time is silently skipped.
 */
package com.elvalia.dialogslib.notificationpermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import databinding.DialogslibNotificationPermissionBinding
import com.squareup.picasso.Picasso
import net.elvalia.analyticslib.eventbox.EventBox
import com.elvalia.dialogslib.R
import viewbinding.ViewBindingDelegate

class NotificationPermissionFragment : DialogFragment() {

  val binding by ViewBindingDelegate<DialogslibNotificationPermissionBinding>(R.layout.dialogslib_notification_permission)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Setting this to true lets back presses and outside touches dismiss the dialog as well as the
    // buttons.
    isCancelable = true
    setStyle(STYLE_NORMAL, R.style.WideDialog)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Because this is sent from onViewCreated, it fires again whenever the view is recreated, for
    // example after rotation.
    EventBox.sendEvent("notif_perm_viewed")

    // Picasso loads the local drawable resource into the view rather than a network image.
    Picasso
      .get()
      .load(R.drawable.dialogslib_notification_permission_icon)
      .into(binding.dialogNotifPermIv)

    binding.dialogNotifPermBtnAllow.setOnClickListener {
      dismissAllowingStateLoss()
    }

    binding.dialogNotifPermBtnDeny.setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  override fun show(
    manager: FragmentManager,
    tag: String?,
  ) {
    // Catching this keeps a show attempted after state is saved from crashing the host.
    try {
      super.show(manager, tag)
    } catch (e: IllegalStateException) {
      // Showing failed; the dialog is skipped.
    }
  }
}
