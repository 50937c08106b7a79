/*
 * Responds to a broadcast by posting the free-trial reminder notification. It returns early when
 * there is no context or when AppGlobals reports the app as not eligible. Otherwise it sends an
 * analytics event and builds a low-priority notification on the free_trial_channel channel. It
 * makes sure the channel exists on API 26 and later, then posts the notification under a fixed id.
 */
package com.elvalia.billinguilib.utils.alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import common.AppGlobals
import com.elvalia.billinguilib.R
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import notificationchannels.NotificationChannelFactory
import notifications.NotificationUtils

class FreeTrialAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        if (!AppGlobals.isEligible(context.applicationContext)) {
            return
        }

        // Report the reminder notification to analytics
        val eventData = LinkedHashMap<String, Any?>()
        val eventProperties = emptyMap<String, Any?>()
        // The event is sent before the notification manager is looked up, so it goes out even when
        // no notification is shown.
        EventBox.sendEvent(EventData("reminder_notification", eventData, eventProperties))

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as? NotificationManager

        // If the system service is not a NotificationManager, nothing is posted.
        notificationManager?.also {
            val openAppIntent = Intent()
            // An empty intent with request code 0. FLAG_IMMUTABLE stops whoever fires the pending
            // intent from changing it.
            val openAppPendingIntent =
                PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE)

            val notification = NotificationCompat.Builder(context, "free_trial_channel")
                .setSmallIcon(R.drawable.billinguilib_ic_local_notification)
                .setContentTitle(context.resources.getString(R.string.billinguilib_local_notification_title))
                .setContentText(context.resources.getString(R.string.billinguilib_local_notification_body))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(openAppPendingIntent)
                .setAutoCancel(true)

            // Channels exist only from Android O on. Creating a channel that already exists is
            // allowed, so this step can run on every alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationUtils.ensureChannelSupport()
                val notificationChannel = NotificationChannelFactory.create()

                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Because the id is fixed, a new reminder replaces any earlier one still on screen
            // instead of adding a second.
            notificationManager.notify(99871, notification.build())
        }
    }
}
