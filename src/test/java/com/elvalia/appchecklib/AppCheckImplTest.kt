/*
 * Runs app check against a local file server under Robolectric. It checks how a reviewer answer
 * and an unreachable server each affect the shared reviewer flag. AppCheckImpl does its work in
 * the background after it is constructed, so the tests poll with waitFor instead of idling the
 * looper.
 */
package com.elvalia.appchecklib

import analytics.EventSenderSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import common.AppGlobals
import kotlinx.coroutines.runBlocking
import localserver.LocalFileServer
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventPipeline
import net.elvalia.analyticslib.eventbox.EventSenderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppCheckImplTest {
    /**
     * A new directory for each test, which also serves as the local server's root.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    // No stored answer before or after each test: app check then asks the server at once, and
    // later tests do not start as a reviewer.
    @Before
    @After
    fun forgetStoredAnswer() {
        // runBlocking waits for the reset to finish before the test body or the next test starts.
        runBlocking { AppCheckLocalDataSource(context).resetAppCheckData() }
        AppGlobals.isUserReviewer.value = false
    }

    /**
     * Returns the first non-null value of what, polling every 20 ms for up to 10 s; a null keeps
     * it waiting, so it never returns null, and a timeout throws AssertionError.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun reviewerAnswerFromTheServerSetsTheReviewerFlag() {
        // The project's served configs, answered for a reviewer.
        val configs = File(tmp.root, "product/public/app_configs.json").apply { parentFile!!.mkdirs() }
        // Reads the project's config file relative to the test working directory and changes only
        // the exact text "is_user_reviewer": false; if the formatting differs, nothing is replaced
        // and the test times out.
        configs.writeText(File("stubs/server/product/public/app_configs.json").readText()
            .replace("\"is_user_reviewer\": false", "\"is_user_reviewer\": true"))
        // Serving tmp.root puts the copied file under baseUrl at product/public/app_configs.json.
        val server = LocalFileServer(tmp.root).start()
        // As the application does: EventBox is set up before app check starts.
        EventBox.eventSender = EventSenderImpl(
            context, arrayListOf(EventPipeline(eventSource = EventPipeline.EventSource.Default())),
            arrayListOf(), arrayListOf(), EventSenderSettings(), EnvironmentConfig()
        )
        try {
            // The instance is not kept: constructing it starts the check, and the empty lambda
            // drops any error.
            AppCheckImpl(context, AppCheckConfig(server.baseUrl), {}, true)

            // takeIf turns false into null, so waitFor keeps polling until the flag is true.
            waitFor { AppGlobals.isUserReviewer.value.takeIf { it } }
            val firebase = FirebaseAnalytics.getInstance(context)
            // Awaited on its own because the user property may be set after the flag; the value is
            // the string "true", not a Boolean.
            assertEquals("true", waitFor { firebase.userProperties["reviewer"] })
        } finally {
            // Stops the server even when an assertion fails or a wait times out.
            server.stop()
        }
    }

    @Test
    fun unreachableServerReportsTheErrorAndLeavesTheFlagOff() {
        val errors = mutableListOf<Throwable>()
        // Starting and then stopping the server gives a baseUrl that no longer answers, so the
        // request fails.
        val closed = LocalFileServer(tmp.root).apply { start(); stop() }

        // The error callback may run on another thread, so both adding and reading the list
        // synchronize on errors.
        AppCheckImpl(context, AppCheckConfig(closed.baseUrl), { synchronized(errors) { errors.add(it) } }, true)

        waitFor { synchronized(errors) { errors.firstOrNull() } }
        // Once the error has been reported, the flag still holds the false that forgetStoredAnswer
        // set.
        assertFalse(AppGlobals.isUserReviewer.value)
    }
}
