/*
 * Starts the whole app through StartHost, which writes under the given directory and is allowed 15
 * seconds. StartHost returns the screens it reached in order. The test then checks what the
 * Application left behind: analytics is initialised and the default sticker configuration has only
 * the photo app type. It also checks that a first launch goes from the splash screen to an empty
 * pack list.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker

import android.view.View
import app.drawables.StickerConfigurations
import com.elvalia.stickerlibdata.data.AppType
import host.StartHost
import net.elvalia.analyticslib.eventbox.EventBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.SplashActivity
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity
import java.io.File

/**
 * A sandbox of its own (its own instrumented package set), so the app starts as on a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["host"])
class AppStartTest {
    @Test
    fun launcherHandsOverToEmptyPackList() {
        // The directory under target holds this run's files; the seconds value bounds how long the
        // start may take.
        val screens = StartHost.run(File("target/app-start-test"), seconds = 15)

        // The Application ran to its end: its last setting is the sticker configuration.
        assertTrue(EventBox.isInitialized.value)
        assertEquals(listOf(AppType.PHOTO), StickerConfigurations.defaultConfiguration.appTypeList)

        // Exactly two screens are expected, splash then main, so any extra screen on a fresh start
        // fails the test.
        assertEquals(listOf(SplashActivity::class.java, MainActivity::class.java), screens.map { it.javaClass })
        // A first run has no packs: the list shows its create-pack prompt.
        val main = screens.last() as MainActivity
        // No packs exist on a first start, so the adapter has zero items and the create-pack view
        // is visible.
        assertEquals(0, main.binding.stickerPackList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.create_pack_sticker).visibility)
    }
}
