package app.risk.setup

import android.app.Activity
import api.RiskWidgetApi
import app.addcard.test.Screen
import app.auth.session2.SessionManager
import app.core.di3.SessionStore
import app.feature.platform.core.config.AppConfig
import app.feature.platform.core.sync.flow.AppFlow
import app.network.JsonConfig
import app.start.HostDriver
import app.start.StandInServerRule
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit

/** The risk session: ReferrerTracker.initRiskSession -> AppInitializer -> RiskSdk -> SessionManager -> risk widget. */
@RunWith(RobolectricTestRunner::class)
class RiskSessionTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandInServerRule()
    }

    private var controller: ActivityController<out Activity>? = null

    @Before
    fun clearSession() {
        SessionStore.rmsId = null
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * The launcher starts the session with the app's client id. The risk widget's Retrofit takes
     * its media type from a hidden value, so the session stops there: no id lands, and the screen
     * shows the failure.
     */
    @Test
    fun theLauncherStartsTheRiskSessionAndStopsAtTheWidgetsHiddenMediaType() {
        val before = standIn.server.requestLog().size
        controller = HostDriver.launch()
        assertEquals("a0f", AppConfig.label)
        assertNull(SessionStore.rmsId)
        assertTrue(Screen.waitUntil { HostDriver.texts(controller!!.get()).any { it.contains("\"aBa\"") } })
        assertTrue(standIn.server.requestLog().drop(before).none { it.contains("riskWidget") })
    }

    /** With a JSON converter chosen here, the session manager opens a session on the stand-in widget. */
    @Test
    fun opensASessionForTheClientsProvidersAndKeepsItsId() {
        configure("client-1")
        val manager = SessionManager { riskWidget() }
        val id = runBlocking { manager.authenticate() }.getOrThrow()
        assertEquals(id, manager.sessionId)
        assertTrue(manager.tracker.ready)
        assertEquals(listOf("device", "behavior"), manager.providers.map { it.title })
        assertEquals("client-1", (standIn.server.state.values["risk.sessions"] as Map<*, *>)[id])
    }

    @Test
    fun failsWithoutAClientIdOrForAClientTheWidgetRefuses() {
        configure("")
        assertTrue(runBlocking { RiskSdk.initialize() }.isFailure)
        val refused = runBlocking { SessionManager { riskWidget() }.authenticate() }
        assertTrue(refused.isFailure)
        assertTrue(standIn.server.requestLog().last().endsWith("-> 400"))

        configure("client-2")
        val manager = SessionManager { riskWidget() }
        assertTrue(runBlocking { manager.authenticate() }.isSuccess)
        // A second manager for a client that never asked for its providers gets no session.
        AppConfig.label = "client-3"
        val stranger = SessionManager { riskWidget() }
        runBlocking { stranger.refreshTracker() }
        assertFalse(stranger.tracker.ready)
    }

    private fun configure(clientId: String) {
        AppConfig.label = clientId
        AppConfig.settings = AppFlow(instantFlowName = "instant", fullFlowName = "full")
        AppConfig.application = HostDriver.application()
    }

    private fun riskWidget(): RiskWidgetApi = Retrofit.Builder()
        .baseUrl(standIn.server.baseUrl())
        .addConverterFactory(Json(builderAction = JsonConfig.builder).asConverterFactory("application/json".toMediaType()))
        .build()
        .create(RiskWidgetApi::class.java)
}
