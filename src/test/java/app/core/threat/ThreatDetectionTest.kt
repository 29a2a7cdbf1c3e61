package app.core.threat

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.component.MainApplication
import app.security.threat.alert.ThreatAlertData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's receiver reports each event to SplunkLogger first, and SplunkLogger cannot be built
 * here: its JSON media type is a hidden value ("No subtype found"). So these tests swap the app's
 * receiver for one built the same way (ThreatEventHandlerFactory over the app's own queue) whose
 * reports are collected as they are handed over.
 */
@RunWith(RobolectricTestRunner::class)
class ThreatDetectionTest {
    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val queue get() = app.threatEventManager
    private val reported = mutableListOf<ThreatAlertData>()
    private val receiver by lazy {
        ThreatEventHandlerFactory.newInstance(app, queue, object : SplunkLogger2 {
            override fun log(event: ThreatAlertData) { reported += event }
        })
    }

    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun swapReceiver() {
        app.threatEventReceiver.unregister()
        receiver.register()
    }

    @After
    fun clear() = queue.clearAllThreatEvents()

    /**
     * The receiver listens for the known event types (KnownEventTypes) and sorts actions under
     * other keys (hidden values that may be the same names): through the key stand-in, an event
     * type is delivered and queued as an event that does not close the app.
     */
    @Test
    fun aThreatBroadcastBecomesTheCurrentAlertIsReportedAndStaysUntilDismissed() = runBlocking {
        broadcast("q6ha")

        val current = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first() }
        assertFalse(current.requiresAppClose)
        assertEquals(listOf(current), reported)

        queue.dismissCurrentThreatEvent()
        assertNull(withTimeout(5_000) { queue.currentThreatEvent.first { it == null } })
    }

    @Test
    fun anAlertThatClosesTheAppGoesAheadAndAfterUnregisteringNothingIsQueued() = runBlocking {
        broadcast("q6ha")
        val plain = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first() }
        queue.enqueueThreatEvent(plain.copy(requiresAppClose = true, threatCode = "closing"))

        val first = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first { it.requiresAppClose } }
        assertEquals("closing", first.threatCode)
        queue.dismissCurrentThreatEvent()
        assertEquals(plain, withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first { !it.requiresAppClose } })
        queue.dismissCurrentThreatEvent()
        withTimeout(5_000) { queue.currentThreatEvent.first { it == null } }

        receiver.unregister()
        broadcast("q6hq")
        assertNull(withTimeout(5_000) { queue.currentThreatEvent.first() })
        assertEquals(1, reported.size)
    }
}
