/*
 * Guard for channel code: below API 26 check throws IllegalStateException with this message;
 * otherwise it does nothing.
 */
package notifications

import android.os.Build

object NotificationUtils {
    /** Notification channels exist from API 26 (O) on; callers create one only past this check. */
    fun ensureChannelSupport() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }
}
