package app.account

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.core.di3.SessionStore
import app.core.preview.Destination
import app.core.preview.Navigator2
import app.standin.OtpRoutes
import app.standin.StandInServer
import app.start.HostDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job: sign in with an e-mail and a one-time code, from the app's start: the welcome screen's
 * e-mail entry, the code screen, the name form for a first sign-in, and the session saved.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start().pointAppAt()
        SessionStore.jwtToken = null
    }

    @After
    fun stopServer() {
        server.close()
        StandInServer.unpointApp()
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (check()) return
        }
        throw AssertionError("timed out waiting for $what; requests: ${server.requestLog()}")
    }

    private fun text(text: String): SemanticsNodeInteraction = compose.onAllNodesWithText(text)[0]

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun firstSignInAsksForTheNameThenSavesTheSession() {
        val activity = HostDriver.launch().get()
        (activity as Navigator2).navigateTo(Destination.EMAIL_INPUT)
        idle()

        val email = "new.user@example.com"
        compose.onNode(hasSetTextAction()).performTextInput(email)
        text(EMAIL_SUBMIT).performClick()
        waitFor("the code to be sent") { OtpRoutes.codeSentTo(server, email) != null }
        waitFor("the code screen") { !shows(EMAIL_SUBMIT) }

        compose.onNode(hasSetTextAction()).performTextInput(OtpRoutes.codeSentTo(server, email)!!)
        text(CODE_VERIFY).performClick()
        waitFor("the name form") { shows(NAME_SUBMIT) }

        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Ada")
        fields[1].performTextInput("Lovelace")
        text(NAME_SUBMIT).performClick()
        waitFor("the session") { SessionStore.jwtToken != null }

        assertTrue(OtpRoutes.hasProfile(server, email))
        assertNotNull(SessionStore.refreshToken)
        assertEquals(
            listOf("POST /auth/otp/request -> 200", "POST /auth/otp/validate -> 400", "POST /auth/profile/complete -> 200"),
            server.requestLog().filter { it.contains("/auth/") },
        )
    }

    private companion object {
        /** EmailEntryScreen's submit button label (key). */
        const val EMAIL_SUBMIT = "qaY6K"
        /** OtpVerificationScreen's verify button label (key). */
        const val CODE_VERIFY = "qaYEA"
        /** AuthForm's submit button label (key). */
        const val NAME_SUBMIT = "qaYVQ"
    }
}
