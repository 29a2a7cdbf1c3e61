package com.braranex.otp

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.addcard.test.Screen
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.di.component.R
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
import org.robolectric.annotation.Config

/**
 * Job: retrieve a card with a code, from the app's start: the e-mail sign-in's success opens it
 * through the launcher's Navigator2 (Destination.OTP_CARD -> the root graph's otpFragment,
 * OTPFragment -> OTPScreen over OTPViewModel). Its code calls no server: it logs its events and
 * resets the field after a verify.
 */
@Config(instrumentedPackages = ["com.braranex.otp"])
@RunWith(RobolectricTestRunner::class)
class OTPFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()

        // Text keys: the header, the field's label, the verify and resend buttons; the field's
        // value after a verify.
        val SCREEN = listOf("aln", "alp", "alW", "alT", "alu")
        const val VERIFY = "alT"
        const val RESET = "alF"
    }

    private var controller: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        runCatching { controller?.pause()?.stop()?.destroy() }
    }

    private fun verifyEnabled(activity: Activity): Boolean =
        Screen.nodes(activity).filter { SemanticsActions.OnClick in it.config }.last { n ->
            Screen.texts(n).contains(VERIFY) || n.children.any { Screen.texts(it).contains(VERIFY) }
        }.config.getOrNull(SemanticsProperties.Disabled) == null

    @Test
    fun theCodeScreenOpensFromTheStartAndVerifiesOnlyACodeOfFourOrMore() {
        val (activity, host) = HostDriver.home().also { controller = it.controller }
        (activity as Navigator2).navigateTo(Destination.OTP_CARD)
        assertTrue(Screen.allTexts(activity).toString(), Screen.waitUntil { Screen.allTexts(activity).containsAll(SCREEN) })
        assertEquals(R.id.otpFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OTPFragment)

        // A code of three characters (a harmless slip): the verify button stays off.
        Screen.type(Screen.textFields(activity).single(), "123")
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains("123") })
        assertFalse(verifyEnabled(activity))

        // Four: the button turns on; verifying resets the field, and no server is called.
        Screen.type(Screen.textFields(activity).single(), "1234")
        assertTrue(Screen.waitUntil { verifyEnabled(activity) })
        Screen.click(activity, VERIFY)
        assertTrue(Screen.waitUntil { Screen.allTexts(activity).contains(RESET) && !Screen.allTexts(activity).contains("1234") })
        // The reset field holds no code of four, so the button is off again.
        assertTrue(Screen.waitUntil { !verifyEnabled(activity) })
        assertTrue(standIn.server.requestLog().none { it.contains("otp", ignoreCase = true) })
    }
}
