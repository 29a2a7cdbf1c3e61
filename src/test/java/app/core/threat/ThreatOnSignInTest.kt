package app.core.threat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.account.AuthHomeFragment
import app.di.component.MainApplication
import app.login.viewmodel.LoginViewModel2
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Job: a threat event on the sign-in home. The app's own receiver (registered by MainApplication)
 * reports each event to SplunkLogger before queueing it, and SplunkLogger is built at that first
 * report from its JSON media type, a hidden value ("q6Wat", left as it is): the job stops there,
 * so no alert reaches the queue and LoginViewModel2 has no threat event to block sign-in with.
 */
@RunWith(RobolectricTestRunner::class)
class ThreatOnSignInTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aThreatBroadcastOnTheSignInHomeStopsAtTheReportersHiddenMediaType() {
        val (activity, host) = HostDriver.home().also { controller = it.controller }
        val login = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment as AuthHomeFragment)[LoginViewModel2::class.java]

        val stop = assertThrows(RuntimeException::class.java) {
            activity.sendBroadcast(Intent("q6ha").setPackage(activity.packageName))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(stop.toString(), generateSequence<Throwable>(stop) { it.cause }.any { "No subtype found" in it.message.orEmpty() })
        HostDriver.settle(activity)
        assertNull((activity.application as MainApplication).threatEventManager.currentThreatEvent.value)
        assertNull(login.uiState.value.threatEvent)
    }
}
