package app.session.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.Signature
import androidx.fragment.app.FragmentActivity
import app.addcard.test.Screen
import app.config.secondary.SessionTimeoutManager
import app.core.di3.SessionStore
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.di.component.DaggerAppComponent
import app.di.component.R
import app.start.HostDriver
import app.start.StandInServerRule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * Job: log out, from the app's start: the profile menu's logout item (SettingsViewModel.logoutUser
 * -> ProfileFragment -> the launcher's relaunchActivity) ends the session (KeycloakAuthManager's
 * end-session, SessionManager2.clearSession) and starts the app again at its sign-in screen; the
 * session timeout (SessionTimeoutManager -> LogoutEventSource) does the same; an error code that
 * SessionErrorHandler does not end the session on changes nothing.
 */
@Config(instrumentedPackages = ["app.session.ui"])
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        /** The profile menu's logout item (key). */
        const val LOGOUT = "a1J"
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    private fun relaunched(activity: Activity): Intent? =
        shadowOf(HostDriver.application()).nextStartedActivity?.takeIf {
            it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && activity.isFinishing
        }

    @Test
    fun logoutFromTheProfileEndsTheSessionAndStartsAgainAtSignIn() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity
        SessionStore.jwtToken = "signed-in"
        (activity as Navigator2).navigateTo(Destination.PROFILE)
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(LOGOUT) })
        Screen.click(activity, LOGOUT)

        var intent: Intent? = null
        assertTrue(Screen.waitUntil { intent = relaunched(activity); intent != null })
        assertNull(SessionStore.jwtToken)
        assertEquals(HostDriver.launcherIntent().component, intent!!.component)
        controller!!.pause().stop().destroy()

        // The app again, as the relaunch starts it: the sign-in screen.
        val (again, host) = HostDriver.home().also { controller = it.controller }
        assertEquals(R.id.authFragment, host.navController.currentDestination?.id)

        // An answer's error code that is not a session-ending one changes nothing; the session
        // timer's end (an hour without a touch) logs out the same way.
        SessionStore.jwtToken = "signed-in"
        val errors = ((HostDriver.application() as GeneratedComponentManagerHolder).generatedComponent()
            as DaggerAppComponent.SingletonCImpl).sessionErrorHandler()
        errors.handle("no-such-code")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(again.isFinishing)
        (again as SessionTimeoutManager.TimeoutListener).doLogout()
        assertTrue(Screen.waitUntil { relaunched(again) != null })
        assertNull(SessionStore.jwtToken)
    }

    /** In the instant app, logout with an id token opens the provider's end-session page first. */
    @Test
    fun instantAppLogoutEndsTheProviderSessionBeforeStartingAgain() {
        controller = HostDriver.launch()
        val activity = controller!!.get() as FragmentActivity
        val packages = shadowOf(activity.packageManager)
        packages.getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.privateFlags =
            ApplicationInfo.PRIVATE_FLAG_INSTANT
        // A browser to show the page in.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        packages.getInternalMutablePackageInfo(browser.packageName).signatures = arrayOf(Signature("00"))
        SessionStore.jwtToken = "signed-in"
        SessionStore.idToken = "id-token"
        (activity as Navigator2).navigateTo(Destination.PROFILE)
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(LOGOUT) })
        Screen.click(activity, LOGOUT)

        var page: ShadowActivity.IntentForResult? = null
        assertTrue(Screen.waitUntil { page = shadowOf(activity).nextStartedActivityForResult; page != null })
        assertEquals(1002, page!!.requestCode)
        assertFalse(activity.isFinishing)
        // The user backs out of the page: the session ends here all the same.
        shadowOf(activity).receiveResult(page!!.intent, Activity.RESULT_CANCELED, null)
        assertTrue(Screen.waitUntil { relaunched(activity) != null })
        assertNull(SessionStore.jwtToken)
    }
}
