/*
 * Full-screen activity that asks the user to update the app. On first creation it logs a view
 * event. Its button opens the store listing for this app's own package. Pressing back logs a
 * second event, sets RESULT_FORCE_UPDATE_BACK_PRESSED and finishes, so a caller started for a
 * result can tell that the user backed out.
 */
package com.elvalia.dialogslib.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.dialogslib.R
import common.AppGlobals
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * [AppCompatActivity] implementation that shows DialogslibForceUpdate screen.
 */
class DialogslibForceUpdateActivity : AppCompatActivity() {

  override fun onBackPressed() {
    trackEvent(EVENT_FORCE_UPDATE_BACK)
    // setResult must come before finish for the code to reach the caller.
    setResult(RESULT_FORCE_UPDATE_BACK_PRESSED)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.dialogslib_force_update_activity)

    // savedInstanceState is passed in, so whether the view event fires can depend on whether this
    // is a recreation.
    AppGlobals.runIfFirstCreate(savedInstanceState) {
      trackEvent(EVENT_FORCE_UPDATE_VIEW)
    }

    val btnUpdateNow = findViewById<RelativeLayout>(R.id.btnUpdateNow)
    btnUpdateNow.setOnClickListener {
      try {
        // The URI uses the market scheme with this app's packageName; if no installed app handles
        // it, the catch below leaves the screen unchanged.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
      } catch (e: ActivityNotFoundException) {
        // No app on this device handles the market scheme.
      }
    }
  }

  companion object {

    /**
     * Result code that the caller receives when the user leaves with back instead of updating.
     */
    const val RESULT_FORCE_UPDATE_BACK_PRESSED = 110012

    private const val EVENT_FORCE_UPDATE_VIEW = "force_update_view"
    private const val EVENT_FORCE_UPDATE_BACK = "force_update_back"

    /**
     * Tracks event.
     *
     * @param eventName name of event
     */
    fun trackEvent(eventName: String) {
      EventBox.sendEvent(eventName)
    }
  }
}
