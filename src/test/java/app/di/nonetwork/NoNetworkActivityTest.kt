package app.di.nonetwork

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import app.addcard.test.Screen
import app.core.resources.NetworkStatus
import app.start.HostDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoNetworkActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun screen(logType: String?): List<String> {
        val intent = Intent(app, NoNetworkActivity::class.java)
        logType?.let { intent.putExtra("a3N", it) }
        val activity = Robolectric.buildActivity(NoNetworkActivity::class.java, intent).setup().get()
        HostDriver.settle(activity)
        return HostDriver.texts(activity)
    }

    @Test
    fun theOfflineScreenShowsItsMessageAndItsTryAgainAction() {
        val texts = screen(null)
        assertTrue(texts.toString(), texts.size >= 3)
    }

    @Test
    fun aLostConnectionShowsItsOwnMessage() {
        assertNotEquals(screen(null), screen("a3l"))
    }

    /**
     * Nothing in the app starts this screen, nor says how (no caller, no writer of its "a3N" extra,
     * no destination). Its "try again" asks for the network first, through the hidden service name
     * "qqiy" (left as it is), even for the log type that may leave without one: it stops there, the
     * screen stays and NetworkStatus.isNetworkRestored (which makes the home reload) stays false.
     */
    @Test
    fun tryAgainStopsAtTheHiddenConnectivityName() {
        val intent = Intent(app, NoNetworkActivity::class.java).putExtra("a3N", "a3U")
        val activity = Robolectric.buildActivity(NoNetworkActivity::class.java, intent).setup().get()
        HostDriver.settle(activity)
        val tryAgain = Screen.nodes(activity).single { SemanticsActions.OnClick in it.config }
        assertThrows(NullPointerException::class.java) { tryAgain.config[SemanticsActions.OnClick].action!!.invoke() }
        assertFalse(activity.isFinishing || NetworkStatus.isNetworkRestored.value)
    }
}
