/*
 * Builds the free-trial notification channel but does not register it with NotificationManager;
 * the call needs API 26, where NotificationChannel first exists.
 */
package notificationchannels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationChannelFactory {
    /** The channel the free-trial reminder is posted on, at the reminder's low priority. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel =
        NotificationChannel("free_trial_channel", "Free trial", NotificationManager.IMPORTANCE_LOW)
}
