package app.start

import android.app.Activity
import app.di.component.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The app starts the way Android starts it and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        // Before the application is created, so its server addresses already point here.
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
    fun startsFromTheManifestsApplicationAndLauncher() {
        val app = HostDriver.application()
        assertEquals("app.di.component.MainApplication", app.javaClass.name)
        assertEquals("app.di.component.AuthActivity", HostDriver.launcherIntent().component!!.className)

        val (activity, host) = HostDriver.home().also { controller = it.controller }
        assertFalse(activity.isFinishing)
        // The first screen is the sign-in home.
        assertEquals(R.id.authFragment, host.navController.currentDestination?.id)
        assertTrue(HostDriver.texts(activity).isNotEmpty())
    }
}
