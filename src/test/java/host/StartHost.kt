/*
 * Runs the app from its launcher activity under Robolectric, with native graphics and a fixed
 * 360x640dp xhdpi screen, and follows the activities it starts. run gives the package a signature,
 * finds the launcher and starts it. It then advances the main looper in half-second steps and
 * starts each activity requested in the meantime. Every screen started, and the last one again at
 * the end, is saved as a numbered PNG plus a text file. The test itself only prints the class of
 * each screen reached.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's host for the README's start command: launches the manifest's launcher activity with
 * the real Application, lets each screen hand over to the next, and leaves a PNG and the texts of
 * every screen reached in target/start-screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartHost {
    @Test
    fun start() {
        val screens = run(File("target/start-screens"))
        screens.forEach { println("screen reached: ${it.javaClass.name}") }
    }

    companion object {
        /** Runs the app from its launcher for at most [seconds] of app time; returns the screens reached. */
        fun run(outDir: File, seconds: Long = 30): List<Activity> {
            val app = RuntimeEnvironment.getApplication()
            // Signed as on a device, so the font provider stand-in passes FontsContract's certificate check
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(android.content.pm.Signature(byteArrayOf(0)))
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // first() throws if the manifest declares no launcher activity for this package.
            val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            outDir.mkdirs()
            // The launcher is index 1, and each later screen takes the list size plus one, so the
            // file names sort in the order screens were reached.
            val screens = arrayListOf(start(launch.setClassName(app, launcher), outDir, 1))
            repeat((seconds * 2).toInt()) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // Starts requested through the application are checked first, and the top screen
                // only when none is pending; each call removes the intent it returns, so a request
                // is acted on once and at most one screen starts per step.
                val next = shadowOf(app).nextStartedActivity ?: shadowOf(screens.last()).nextStartedActivity
                // Intents without a component are skipped, because start needs a class name to
                // build the activity.
                if (next != null && next.component != null) {
                    screens += start(next, outDir, screens.size + 1)
                }
            }
            // The final screen is captured again after the loop; it keeps the same index and
            // class, so its earlier files are overwritten with its end state.
            capture(screens.last(), outDir, screens.size)
            return screens
        }

        private fun start(intent: Intent, outDir: File, index: Int): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup takes the activity through create, start, resume and visible before the looper
            // is idled and the screen captured.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            capture(activity, outDir, index)
            return activity
        }

        /** Draws the screen's decor view into a PNG and writes the texts shown on it beside. */
        private fun capture(activity: Activity, outDir: File, index: Int) {
            val root = activity.window.decorView
            // For example, index 3 gives a name beginning "03-" followed by the activity's simple
            // class name.
            val name = "%02d-%s".format(index, activity.javaClass.simpleName)
            // A decor view that was never laid out has zero size, and createBitmap would throw, so
            // only the text file is written in that case.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(outDir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val texts = arrayListOf<String>()
            collectTexts(root, texts)
            // Writes one text per line with a trailing newline; a screen with no text gives a file
            // holding a single newline.
            File(outDir, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        }

        private fun collectTexts(view: View, texts: MutableList<String>) {
            // A view that is not VISIBLE is skipped together with all its children.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }
}
