package app.account

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import app.addcard.test.Screen
import app.core.di3.SessionStore
import app.di.component.R
import app.main.resources.R.StringRes
import app.start.HostDriver
import app.start.StandInServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Job: sign in through Keycloak behind a biometric prompt, from the sign-in home's "continue with
 * Google" (LoginViewModel2 -> BiometricManager2 -> KeycloakAuthManager). The device has a
 * biometric sensor with a finger enrolled.
 */
@Config(instrumentedPackages = ["app.account.keycloak"])
@RunWith(RobolectricTestRunner::class)
class KeycloakSignInTest {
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
     * The prompt comes only after the risk session has an id: without one the home starts the
     * session again, and that stops at the risk widget's hidden media type, so no prompt shows and
     * the user stays on the sign-in home with the failure shown.
     */
    @Test
    fun continueWithGoogleWaitsForTheRiskSessionWhichStopsAtItsHiddenMediaType() {
        Shadow.extract<ShadowBiometricManager>(HostDriver.application().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val (activity, host) = HostDriver.home().also { controller = it.controller }

        Screen.click(activity, activity.getString(StringRes.auth_continue_with_google_btn))
        HostDriver.settle(activity)
        assertNull(SessionStore.rmsId)
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertEquals(R.id.authFragment, host.navController.currentDestination?.id)
        assertTrue(Screen.waitUntil { HostDriver.texts(activity).any { it.contains("\"aBa\"") } })
        assertTrue(standIn.server.requestLog().none { it.contains("/idp/") || it.contains("riskWidget") })
    }
}
