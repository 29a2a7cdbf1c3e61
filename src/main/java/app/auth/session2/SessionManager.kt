package app.auth.session2

import api.RiskWidgetApi
import app.data.risk.remote.RemoteFetcher
import app.feature.platform.core.config.AppConfig
import app.network.ServiceFactory
import app.section.AppVersionInfo
import app.section.PageBundle
import app.section.ProvidersRequest
import app.section.ReleaseInfo
import app.section.Section
import app.section.SessionInfo
import app.section.UpdateResult

/**
 * The risk SDK's session (RiskSdk keeps one per configuration): asks the risk widget which
 * providers this client uses, opens a session for them and keeps its id. [tracker] runs the
 * SDK's later work (the signed-in user's id) once the session is open.
 */
class SessionManager(
    private val service: () -> RiskWidgetApi = ServiceFactory,
) : ErrorMarker {

    /** Ready once a session is open. */
    val tracker = SessionTracker()

    /** The open session's id, null before [authenticate] succeeds. */
    @Volatile
    var sessionId: String? = null
        private set

    /** The providers the risk widget named last. */
    @Volatile
    var providers: List<UpdateResult> = emptyList()
        private set

    /**
     * Fetches the client's providers (client config id = AppConfig.label), then opens a session
     * for them in the configured flow. Success carries the session id.
     */
    suspend fun authenticate(): Result<String> = runCatchingService {
        val fetcher = RemoteFetcher(service())
        fetcher.fetchRiskProviders(ProvidersRequest(accountId = AppConfig.label)).mapCatching { release ->
            providers = release.changes.filterIsInstance<UpdateResult>()
            fetcher.fetchSessionDetails(sessionRequest(release)).getOrThrow().value
        }.onSuccess { id ->
            sessionId = id
            tracker.ready = true
        }
    }

    /** Asks for the providers again (they may change during a session). */
    suspend fun refreshTracker() {
        runCatchingService {
            RemoteFetcher(service()).fetchRiskProviders(ProvidersRequest(accountId = AppConfig.label))
        }.onSuccess { release -> providers = release.changes.filterIsInstance<UpdateResult>() }
            .getOrThrow()
    }

    /**
     * The session request: the client, the flow the app runs in (the instant-app or the full-app
     * name), one section per provider, and the app's package and version.
     */
    private fun sessionRequest(release: ReleaseInfo): PageBundle {
        val flow = AppConfig.settings
        val app = AppConfig.application
        val version = app?.let {
            runCatching { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.getOrNull()
        }
        return PageBundle(
            title = AppConfig.label,
            subtitle = flow?.fullFlowName.orEmpty(),
            pages = providers.map { provider ->
                Section(provider.title, listOfNotNull(provider.details?.title?.let { SessionInfo(it) }))
            },
            header = app?.let { AppVersionInfo(it.packageName, version ?: release.versionName.orEmpty()) },
            footer = null,
        )
    }

    /**
     * The service's failures become a failed result; so does a service that cannot be built
     * (its Retrofit fails to initialise), which would otherwise surface as an Error.
     */
    private inline fun <T> runCatchingService(block: () -> Result<T>): Result<T> = try {
        block()
    } catch (e: Exception) {
        Result.failure(e)
    } catch (e: LinkageError) {
        Result.failure(Exception(e.cause?.message ?: e.message, e))
    }
}
