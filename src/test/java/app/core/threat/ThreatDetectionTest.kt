package app.core.threat

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.security.threat.alert.ThreatAlertData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueueImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThreatDetectionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val queue = ThreatEventQueueImpl(scope)
    private val reported = mutableListOf<ThreatAlertData>()
    // SplunkLogger itself cannot be built here (its media type is a hidden value), so the reports
    // are collected as they are handed over.
    private val receiver = ThreatEventHandlerFactory.newInstance(app, queue, object : SplunkLogger2 {
        override fun log(event: ThreatAlertData) { reported += event }
    })

    private fun broadcast(action: String, extras: Map<String, String> = emptyMap()) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName).apply { extras.forEach { (k, v) -> putExtra(k, v) } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The receiver listens for the known event types (KnownEventTypes) and sorts actions under
     * other keys (hidden values that may be the same names): through the key stand-in, an event
     * type is delivered and queued as an event that does not close the app.
     */
    @Test
    fun aThreatBroadcastBecomesTheCurrentAlertAndIsReported() = runBlocking {
        receiver.register()
        broadcast("q6ha")

        val current = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first() }
        assertFalse(current.requiresAppClose)
        assertEquals(listOf(current), reported)

        receiver.unregister()
        broadcast("q6hq")
        assertEquals(1, reported.size)
    }

    @Test
    fun anAlertThatClosesTheAppGoesAheadAndDismissingShowsTheNext() = runBlocking {
        receiver.register()
        broadcast("q6ha")
        val plain = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first() }
        queue.enqueueThreatEvent(plain.copy(requiresAppClose = true, threatCode = "closing"))

        val first = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first { it.requiresAppClose } }
        assertEquals("closing", first.threatCode)
        queue.dismissCurrentThreatEvent()
        val next = withTimeout(5_000) { queue.currentThreatEvent.filterNotNull().first { !it.requiresAppClose } }
        assertEquals(plain, next)
        queue.dismissCurrentThreatEvent()
        queue.dismissCurrentThreatEvent()
        assertEquals(null, withTimeout(5_000) { queue.currentThreatEvent.first { it == null } })
        receiver.unregister()
    }
}
