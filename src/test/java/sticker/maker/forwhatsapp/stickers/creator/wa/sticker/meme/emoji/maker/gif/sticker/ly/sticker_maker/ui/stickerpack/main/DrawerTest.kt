/*
 * Opens the navigation drawer on the main screen and checks the intent each drawer item starts:
 * share, contact, terms, privacy and rate. Opening and closing the drawer only finishes while
 * frames are drawn, so frames idles the looper in 16 ms steps and draws the window each step. Taps
 * for rating go through the rate dialog, where the star count picks either the store page or a
 * mail intent.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up MainActivity
     * from this initializer.
     */
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("splashShowed", true)
    ).setup().get()

    /** Runs frames (the drawer slides while it is drawn) until the drawer settles. */
    private fun frames() {
        val root = activity.window.decorView
        // The bitmap is sized to the decor view, so the window must already be laid out with a
        // non-zero width and height.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 60 steps of 16 ms give the drawer about a second of simulated frames to finish sliding.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }

    /** Opens the drawer from the menu button, taps [itemId] in it; returns what was started, if anything. */
    private fun tapDrawerItem(itemId: Int): Intent? {
        // The drawer must be fully open before an item is tapped, hence the frames call and the
        // assertion.
        activity.binding.menuButton.performClick()
        frames()
        // Each call opens the drawer again, so successive calls in one test work even after a tap
        // has closed it.
        assertTrue(activity.binding.navDrawer.isDrawerOpen(GravityCompat.START))
        activity.findViewById<View>(itemId).performClick()
        frames()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun shareContactTermsPrivacy() {
        val share = tapDrawerItem(R.id.share_app)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent, whose text is the app's store page built from
        // the package name.
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", sent.getStringExtra(Intent.EXTRA_TEXT))

        val mail = tapDrawerItem(R.id.contact_us)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(app.getString(R.string.company_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        assertEquals(app.getString(R.string.terms_of_use_link), tapDrawerItem(R.id.terms_and_conditions)!!.dataString)
        assertEquals(app.getString(R.string.privacy_policy_link), tapDrawerItem(R.id.privacy_policy)!!.dataString)
    }

    /** Rates with [stars] in the rate dialog and returns the intent it started. */
    private fun rate(stars: Int): Intent {
        tapDrawerItem(R.id.rate_us)
        val dialog = ShadowDialog.getLatestDialog()
        // Rating bar children are stars from index 0, so stars - 1 selects the star for the given
        // count.
        dialog.findViewById<BaseRatingBar>(R.id.simple_rating_bar).getChildAt(stars - 1).performClick()
        dialog.findViewById<View>(R.id.rate_button_container).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rateFiveOpensStoreThreeOpensMail() {
        // Five stars lead to the store's details page for this package; three stars lead to a mail
        // intent.
        assertEquals("market://details?id=${app.packageName}", rate(5).dataString)
        assertEquals(Intent.ACTION_SENDTO, rate(3).action)
    }
}
