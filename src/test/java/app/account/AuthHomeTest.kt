package app.account

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di.component.R
import app.login.viewmodel.LoginViewModel2
import app.main.resources.R.StringRes
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The sign-in home, the first screen: AuthHomeFragment -> AuthHomeContent over LoginViewModel2. */
@RunWith(RobolectricTestRunner::class)
class AuthHomeTest {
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

    /**
     * The launcher's nav graph starts at the sign-in home, whose view model the component builds;
     * it offers the Google sign-in, and the email sign-in only when LoginEmailFlag is on (it is off
     * by default).
     */
    @Test
    fun theLauncherShowsTheSignInHomeWithTheEmailWayBehindItsFlag() {
        val (activity, host) = HostDriver.home().also { controller = it.controller }
        assertEquals(R.id.authFragment, host.navController.currentDestination?.id)
        val home = host.childFragmentManager.primaryNavigationFragment as AuthHomeFragment
        val viewModel = ViewModelProvider(home)[LoginViewModel2::class.java]

        val texts = HostDriver.texts(activity)
        assertTrue(texts.contains(activity.getString(StringRes.auth_welcome_title)))
        assertTrue(texts.contains(activity.getString(StringRes.auth_continue_with_google_btn)))
        assertFalse(viewModel.uiState.value.isEmailLoginEnabled)
        assertFalse(texts.contains(activity.getString(StringRes.auth_continue_with_email_btn)))
    }
}
