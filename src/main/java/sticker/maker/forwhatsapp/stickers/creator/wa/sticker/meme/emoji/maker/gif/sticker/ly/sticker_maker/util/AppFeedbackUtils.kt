/*
 * Reads the installed version code and device details and hands them to an email app as a
 * prefilled feedback message. sendFeedbackEmail calls getVersionCode twice, once for the subject
 * and once for the body. If no activity accepts the intent, it shows a short toast instead of
 * crashing.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

object AppFeedbackUtils {
    /**
     * Looks up this package's own info. If that lookup throws, the trace is printed and the
     * initial 0 is returned.
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // Android 9 (P) added longVersionCode; older releases only expose the int versionCode
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // the long version code is truncated to an Int
                versionCode =
                    context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
            } else {
                versionCode =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun sendFeedbackEmail(
        context: Context,
    ) {
        // SENDTO with a bare mailto: URI offers only apps that handle email. The recipient goes in
        // EXTRA_EMAIL, which must be a String array rather than a single String.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.company_email)))

        // Subject
        val subject = "${context.resources.getString(R.string.app_name)} (${getVersionCode(context)})"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        // Body
        val body: String = "MDevice: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "AppVer: ${getVersionCode(context)}\n" +
                "AndVer: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})\n" +
                "TimeStamp: ${
                    SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(Date().also {
                        Calendar.getInstance().apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                            time = it
                        }
                    })
                }\n" +
                "Lang: ${Locale.getDefault().displayLanguage}"

        intent.putExtra(Intent.EXTRA_TEXT, body)

        try {
            // This throws when no installed app handles mailto:, and the catch below turns that
            // into a toast.
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "No mailbox ",
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
