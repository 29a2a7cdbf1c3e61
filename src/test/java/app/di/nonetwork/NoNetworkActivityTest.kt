package app.di.nonetwork

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.start.HostDriver
import org.junit.Assert.assertNotEquals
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
}
