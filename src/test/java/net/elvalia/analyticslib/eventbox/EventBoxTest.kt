/*
 * Sends events through the analytics sender and reads what Firebase and Amplitude received under
 * Robolectric. Each sender is built the way the application builds it. The Amplitude instance it
 * creates is found as the new entry in Amplitude.instances, and waitFor polls while delivery
 * finishes asynchronously. The tests cover session fields sent to both tools, the session count of
 * successive senders, and a reserved event name that one tool refuses and the other accepts.
 */
package net.elvalia.analyticslib.eventbox

import analytics.EventSenderSettings
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventBoxTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use calls getInstance again instead of keeping a reference.
     */
    private val firebase get() = FirebaseAnalytics.getInstance(context)

    // As the application sets it up: one default pipeline, no extra interceptors or providers.
    private fun newSender() = EventSenderImpl(
        context, arrayListOf(EventPipeline(eventSource = EventPipeline.EventSource.Default())),
        arrayListOf(), arrayListOf(), EventSenderSettings(), EnvironmentConfig()
    )

    // The sender makes its Amplitude instance once its tools are set up.
    private fun amplitudeOf(made: () -> Unit): Amplitude {
        // Counting the existing instances first means the one at that index is the instance this
        // sender created.
        val before = Amplitude.instances.size
        made()
        return waitFor { Amplitude.instances.getOrNull(before) }
    }

    private fun <T> waitFor(what: () -> T?): T {
        // Polls every 20 ms for up to ten seconds; what must return null until the value is ready,
        // and any non-null value ends the wait.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun eventReachesFirebaseAndAmplitudeWithSessionAndUserData() {
        val amplitude = amplitudeOf { EventBox.eventSender = newSender() }
        EventBox.sendEvent("delete_save", "pack" to "p1")

        val fb = waitFor { firebase.loggedEvents.lastOrNull { it.first == "delete_save" }?.second }
        val amp = waitFor { amplitude.trackedEvents.lastOrNull { it.first == "delete_save" }?.second }
        assertEquals("p1", fb.getString("pack"))
        assertTrue(fb.getLong("mySessionCnt") >= 1)
        // The session id must be exactly 12 characters long.
        assertEquals(12, fb.getString("mySessionId")!!.length)
        // The same event must carry the same session count and id in both tools.
        assertEquals(fb.getLong("mySessionCnt"), amp["mySessionCnt"])
        assertEquals(fb.getString("mySessionId"), amp["mySessionId"])

        // The stored user id reaches both tools, as id and as user property; the push token is logged.
        val userId = waitFor { firebase.userId }
        assertEquals(userId, waitFor { amplitude.userId })
        assertEquals(userId, waitFor { firebase.userProperties["mUserId"] })
        assertNotNull(waitFor { firebase.loggedEvents.lastOrNull { it.first == "fcm_token" } }.second.getString("part1"))
    }

    @Test
    fun eachSenderCountsOneSession() = runBlocking {
        val first = newSender()
        first.send(EventData("session_probe"))
        val count = waitFor { firebase.loggedEvents.lastOrNull { it.first == "session_probe" }?.second }.getLong("mySessionCnt")
        // Compares against the count the event actually carried, so the check holds whether or not
        // earlier senders in this process already counted sessions.
        assertEquals(count == 1L, first.isFirstSession())

        val second = newSender()
        // Each new sender adds one session, so the second sender is the second session exactly
        // when the first count was 1, and it is never the first.
        assertEquals(count + 1 == 2L, second.isSecondSession())
        assertFalse(second.isFirstSession())
    }

    @Test
    fun firebasePolicyRefusesReservedNameButAmplitudeTakesIt() {
        lateinit var sender: EventSenderImpl
        val amplitude = amplitudeOf { sender = newSender() }
        sender.send(EventData("first_open", mapOf("marker" to "refused")))

        // Firebase's reporter runs before Amplitude's, so once Amplitude has the event Firebase has decided.
        waitFor { amplitude.trackedEvents.lastOrNull { it.first == "first_open" } }
        assertTrue(firebase.loggedEvents.none { it.first == "first_open" })
    }
}
