package app.network.di

import app.core.di3.SessionStore
import app.di.component.DaggerAppComponent
import app.standin.OtpRoutes
import app.standin.StandInServer
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/**
 * Job: the sign-in calls go out through the auth OkHttp client as the component builds it: the
 * network check, the captcha interceptor and the auth headers (the stored session's token after its
 * prefix, the risk session id, a new request id per call).
 */
@RunWith(RobolectricTestRunner::class)
class AuthClientTest {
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

    private fun header(name: String): String? =
        (OtpRoutes.lastHeaders(server, OtpRoutes.REQUEST_PATH) ?: error("no request: ${server.requestLog()} ${server.unanswered()} $lastState")).entries
            .firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    private var lastState: String? = null

    @Test
    fun signInCallsCarryTheCaptchaAndAuthHeaders() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder)
            .generatedComponent() as DaggerAppComponent.SingletonCImpl
        SessionStore.rmsId = "rms-42"
        SessionStore.jwtToken = null

        runBlocking { component.authFlow().requestOtp("headers@example.com") }
        lastState = runBlocking { kotlinx.coroutines.withTimeout(5000) { component.authFlow().domainModel.first() } }.toString()
        // Before sign-in the token header carries the prefix and the fallback.
        assertEquals("qVVaY" + "qVVaf", header("qVVaL"))
        assertEquals("rms-42", header("qVVaC"))
        val firstRequestId = header("qVVa4")!!
        UUID.fromString(firstRequestId)

        SessionStore.jwtToken = "jwt-1"
        runBlocking { component.authFlow().requestOtp("headers@example.com") }
        assertEquals("qVVaY" + "jwt-1", header("qVVaL"))
        assertNotEquals(firstRequestId, header("qVVa4"))
        assertTrue(component.ixbeNiaInterceptor().callCount() >= 2)
    }
}
