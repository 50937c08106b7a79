/*
 * Checks that the notification-permission prompt appears in only one of two main screens opened
 * back to back on a fresh install. The prompt is a NotificationPermissionFragment added once the
 * session check finishes on its own thread, so the test polls both activities. It then keeps
 * idling a little longer so that a late second prompt would still be counted.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.Intent
import android.os.Looper
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The prompt shows only in the first sessions, so this class gets a sandbox of its own (its own
 * instrumented package set): the app starts here as on a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["permission"])
class NotificationPromptTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Counts prompt fragments currently attached to this activity's fragment manager.
     */
    private fun prompts(activity: MainActivity) =
        activity.supportFragmentManager.fragments.count { it is NotificationPermissionFragment }

    @Test
    fun promptShownOnceWithoutThePermission() {
        val intent = Intent(app, MainActivity::class.java).putExtra("splashShowed", true)
        val first = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The second activity gets a copy of the same intent, so both start in the same way.
        val again = Robolectric.buildActivity(MainActivity::class.java, Intent(intent)).setup().get()
        // The session check reads DataStore on its own thread: wait for the prompt, then a little more.
        var waits = 0
        // Polls up to 250 times, 20 ms apart (about five seconds), and stops as soon as either
        // activity shows a prompt.
        while (prompts(first) + prompts(again) == 0 && waits++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Ten more rounds of about 20 ms give the other activity time to add a prompt if the
        // once-only rule failed.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

        // The sum must be exactly 1: zero means no prompt was shown, and two means it was shown
        // twice.
        assertEquals(1, prompts(first) + prompts(again))
    }
}
