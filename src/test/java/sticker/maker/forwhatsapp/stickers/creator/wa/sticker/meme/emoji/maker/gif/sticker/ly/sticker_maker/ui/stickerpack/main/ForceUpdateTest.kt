/*
 * Checks the force-update gate on the main screen against a minimum version published through
 * FirebaseRemoteConfig. Each launch publishes a value, fetches and activates it, and then builds
 * MainActivity. After each test the published values are cleared and fetched again, so no minimum
 * carries over into later tests.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.Intent
import android.os.Looper
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Publishes [minVersion] as the remote force_update_min_version and opens the pack list after the splash. */
    private fun launchWithRemoteMinimum(minVersion: String): MainActivity {
        // serverTemplate holds the values the next fetch returns; fetchAndActivate makes them live
        // before the activity reads them.
        FirebaseRemoteConfig.serverTemplate["force_update_min_version"] = minVersion
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val intent = Intent(app, MainActivity::class.java).putExtra("splashShowed", true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @After
    fun unpublish() {
        // Clearing alone is not enough; the fetch after it replaces the already activated values.
        FirebaseRemoteConfig.serverTemplate.clear()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @Test
    fun forceUpdateOpensOnlyWhenRemoteMinimumIsAboveVersion() {
        // A minimum of 2 is above the app version, so the main screen starts the force-update
        // activity.
        val forced = launchWithRemoteMinimum("2")
        assertEquals(DialogslibForceUpdateActivity::class.java.name, shadowOf(forced).nextStartedActivity.component!!.className)

        // A minimum of 1 does not trigger the gate, so nothing is started.
        val current = launchWithRemoteMinimum("1")
        assertNull(shadowOf(current).nextStartedActivity)
    }
}
