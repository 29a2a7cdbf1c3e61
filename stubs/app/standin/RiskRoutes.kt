/*
 * Part of the stand-in back end (see StandInServer): the risk widget that the risk SDK talks to
 * (api.RiskWidgetApi). A client asks which risk providers it uses, then opens a session for them;
 * each session gets a new id. Bodies are read and written with the app's own serializers, so the
 * field names are the ones the app sends and parses.
 */
package app.standin

import app.section.PageBundleSerializer
import app.section.Payload
import app.section.ProvidersRequestSerializer
import app.section.ProvidersResponseSerializer
import app.section.ReleaseInfo
import app.section.SingleNameSerializer
import app.section.UpdateDetails
import app.section.UpdateResult
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

object RiskRoutes {
    /** The providers every client of this stand-in uses: device signals and behaviour. */
    private val PROVIDERS = listOf("device", "behavior")

    private val json = Json { ignoreUnknownKeys = true }

    /** Clients that asked for their providers, and the sessions opened (session id -> client). */
    private class State {
        val clients: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val sessions = ConcurrentHashMap<String, String>()
    }

    @JvmStatic
    fun install(server: StandInServer) {
        val state = State()
        server.state.values["risk.sessions"] = state.sessions

        server.rest("POST", "riskWidget/getRiskProviders") { request ->
            val body = json.decodeFromString(ProvidersRequestSerializer, request.body)
            if (body.accountId.isBlank()) return@rest StandInServer.Response.status(400)
            state.clients += body.accountId
            val providers = PROVIDERS.map { name ->
                // Only the title of the details is set (bit 1).
                UpdateResult(3, name, UpdateDetails(1, name, null, null, null, null, null))
            }
            val release = ReleaseInfo(7, "1", "", providers)
            StandInServer.Response.json(200, json.encodeToString(ProvidersResponseSerializer, release))
        }

        server.rest("POST", "riskWidget/sessionDetails") { request ->
            val bundle = json.decodeFromString(PageBundleSerializer, request.body)
            // A session only for a client that asked for its providers, and only for those providers.
            if (bundle.title !in state.clients) return@rest StandInServer.Response.status(401)
            if (bundle.pages.any { it.name !in PROVIDERS }) return@rest StandInServer.Response.status(400)
            val id = UUID.randomUUID().toString()
            state.sessions[id] = bundle.title
            StandInServer.Response.json(200, json.encodeToString(SingleNameSerializer, Payload(id, 1)))
        }
    }
}
