package app.auth.otp

import app.auth.model.AuthState2
import app.di.component.DaggerAppComponent
import app.standin.OtpRoutes
import app.standin.StandInServer
import auth.login.AuthError
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.AfterClass
import org.junit.BeforeClass
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the e-mail sign-in rests on, through the app's own AuthFlow (as the component builds
 * it) against the stand-in server: wrong codes and the lockout, a returning user's tokens.
 */
@RunWith(RobolectricTestRunner::class)
class OtpFlowRulesTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start().pointAppAt()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            StandInServer.unpointApp()
        }
    }

    private lateinit var flow: AuthFlow

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManagerHolder).generatedComponent() as DaggerAppComponent.SingletonCImpl
        flow = component.authFlow()
    }

    private fun state(until: (AuthState2) -> Boolean): AuthState2 = runBlocking {
        withTimeout(10_000) { flow.domainModel.filterNotNull().first(until) }
    }

    private fun requestCode(email: String): String {
        runBlocking { flow.requestOtp(email) }
        return state { it.sessionId != null && !it.isLoading }.sessionId!!
    }

    @Test
    fun threeWrongCodesLockTheEmailOut() {
        val email = "locked@example.com"
        val session = requestCode(email)
        val wrong = if (OtpRoutes.codeSentTo(server, email) == "000000") "111111" else "000000"

        repeat(OtpRoutes.MAX_FAILURES - 1) {
            runBlocking { flow.validateOtp(email, wrong, session) }
            val s = state { !it.isLoading && it.error != null }
            assertTrue(s.error!!.authError is AuthError.UnknownAuthError)
            assertNull(s.authResult)
        }
        runBlocking { flow.validateOtp(email, wrong, session) }
        assertTrue(state { !it.isLoading && it.error != null }.error!!.authError is AuthError.RateLimitedAuthError)

        // A new code is refused while the lockout lasts.
        runBlocking { flow.reset(); flow.requestOtp(email) }
        assertTrue(state { !it.isLoading && it.error != null }.error!!.authError is AuthError.RateLimitedAuthError)
    }

    @Test
    fun aReturningUserGetsTokensWithoutTheProfileStep() {
        val email = "returning@example.com"
        OtpRoutes.signIn(server, email, "Grace", "Hopper")
        val session = requestCode(email)

        runBlocking { flow.validateOtp(email, OtpRoutes.codeSentTo(server, email)!!, session) }
        val s = state { it.authResult != null || it.error != null }

        assertNotNull(s.authResult)
        assertEquals(email, s.authResult!!.email)
        assertTrue(!s.isProfileIncomplete)
    }
}
