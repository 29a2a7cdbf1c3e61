package app.account

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.addcard.test.Screen
import app.di.component.R
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModel2
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job: sign in with an e-mail and a one-time code, from the app's start: the welcome screen's
 * "continue with email" opens the e-mail screen (OtpFragment -> AuthNavHost), which checks the
 * address and submits it through LoginViewModel -> AuthFlowImpl -> OtpRepositoryImpl.
 */
// Its own sandbox: after an earlier test's Compose screen in the same sandbox, Compose's frame
// clock no longer ticks and the screens here would not recompose.
@Config(instrumentedPackages = ["app.account.signin"])
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        /** EmailEntryScreen's submit button label (key). */
        const val EMAIL_SUBMIT = "qaY6K"
        /** The address-format error the e-mail screen shows (key). */
        const val EMAIL_FORMAT_ERROR = "qaYNH"
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun continueWithEmailOpensTheEmailScreenWhichChecksAndSubmitsTheAddress() {
        val (activity, host) = HostDriver.home().also { controller = it.controller }
        val home = host.childFragmentManager.primaryNavigationFragment as AuthHomeFragment

        // The welcome screen's "continue with email" button (shown only while LoginEmailFlag is on,
        // which the hidden flag values keep off here) calls this.
        ViewModelProvider(home)[LoginViewModel2::class.java].continueWithEmail()
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(EMAIL_SUBMIT) })
        assertEquals(R.id.otpAuthFragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as OtpFragment
        val viewModel = ViewModelProvider(fragment)[LoginViewModel::class.java]

        // An address that is not one: the screen says so and nothing is requested.
        Screen.type(Screen.textFields(activity).single(), "not an address")
        Screen.click(activity, EMAIL_SUBMIT)
        assertTrue("${Screen.allTexts(activity)} ${viewModel.uiState.value} ${viewModel.email.value}",
            Screen.waitUntil { Screen.allTexts(activity).contains(EMAIL_FORMAT_ERROR) })
        assertTrue(standIn.server.requestLog().none { it.contains("/auth/") })

        // A good address is submitted: the code request goes out through the auth client, whose
        // network check stops on the hidden system-service name, so the screen stays and shows
        // the request's error under the field.
        Screen.type(Screen.textFields(activity).single(), "ada@example.com")
        assertTrue(Screen.waitUntil { !Screen.allTexts(activity).contains(EMAIL_FORMAT_ERROR) })
        Screen.click(activity, EMAIL_SUBMIT)
        assertTrue(Screen.waitUntil { viewModel.uiState.value.error != null })
        val error = viewModel.uiState.value.error!!
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(error.messageKey) })
        assertEquals("ada@example.com", viewModel.email.value)
        assertEquals(R.id.otpAuthFragment, host.navController.currentDestination?.id)
        println("email sign-in: ${Screen.allTexts(activity)} ${error.authError} requests=${standIn.server.requestLog()}")
    }
}
