/*
 * Sends the free-trial alarm broadcast straight to its receiver under Robolectric and checks that
 * the reminder notification depends on the pro flag. tearDown resets isAppPro because AppGlobals
 * state outlives each test.
 */
package com.elvalia.billinguilib

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.elvalia.billinguilib.utils.alarm.FreeTrialAlarmReceiver
import common.AppGlobals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FreeTrialReminderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    @After
    fun tearDown() {
        AppGlobals.isAppPro.value = false
    }

    /**
     * The explicit Intent goes straight to the receiver, and idling the main looper runs the
     * broadcast before the asserts.
     */
    private fun deliverAlarm() {
        context.sendBroadcast(Intent(context, FreeTrialAlarmReceiver::class.java))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun reminderIsPostedOnItsChannelWhileTheTrialRuns() {
        // isAppPro must be true for a reminder; noReminderWithoutPro leaves it false and expects
        // none.
        AppGlobals.isAppPro.value = true
        deliverAlarm()

        // Looked up by the receiver's notification id; getNotification returns null if nothing was
        // posted, and the next line then fails.
        val posted = shadowOf(manager).getNotification(99871)
        assertEquals("free_trial_channel", posted.channelId)
        assertEquals("Your free trial ends soon", shadowOf(posted).contentTitle)
        // The channel must also be registered with the manager, not only named on the
        // notification.
        assertEquals("free_trial_channel", manager.getNotificationChannel("free_trial_channel").id)
    }

    @Test
    fun noReminderWithoutPro() {
        deliverAlarm()

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
