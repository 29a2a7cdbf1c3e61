/*
 * Sends archive and unarchive requests through CardArchiveRemoteService on the IO dispatcher, logs
 * a success or error event for each, and publishes each request's progress and outcome in a single
 * StateFlow. The flow reads LoadingResult when idle, SuccessResult while a request runs, and then
 * PagedResult or ErrorResult. Because a StateFlow replays its latest value, a new collector sees
 * the last outcome again until resetArchiveResult sets the flow back to idle.
 */
package app.cards.archive

import android.os.Bundle
import api.model.ArchiveRequest
import app.analytics.event.buildErrorParams
import app.analytics.event.EventNames
import app.analytics2.AnalyticsProvider
import app.card.flow.CardArchiveRemoteService
import app.card.model.CardArchiveRequest
import app.core.di3.Resource
import app.main.analytics.tracker.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Runs archive and unarchive requests one at a time and keeps the outcome of the last one. A
 * successful outcome always names the card and its new archive flag, so callers can move the card
 * between the active and archived lists.
 */
class CardArchiveRepository @Inject constructor(
    private val cardArchiveRemoteService: CardArchiveRemoteService,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: AnalyticsTracker,
) : ArchiveOperationsRepository {

    private val archiveResult = MutableStateFlow<Resource<CardArchiveRequest>>(Resource.LoadingResult)

    override fun getArchiveOperationResult(): Flow<Resource<CardArchiveRequest>> = archiveResult

    override suspend fun performArchiveOperation(cppCardGuid: String, setArchive: Boolean) {
        // A SuccessResult with no data marks the request as in flight before the network call
        // starts.
        archiveResult.value = Resource.SuccessResult()
        val result = withContext(ioDispatcher) {
            cardArchiveRemoteService.archiveCard(ArchiveRequest(cardGuid = cppCardGuid, setArchive = setArchive))
        }
        archiveResult.value = when (result) {
            is Resource.ErrorResult -> {
                logEvent(
                    if (setArchive) EventNames.EVENT_ARCHIVE_CARD_ERROR else EventNames.EVENT_UNARCHIVE_CARD_ERROR,
                    buildErrorParams(result.errorMessage.orEmpty(), result.errorCode.orEmpty()),
                )
                // Rebuilt with the service's message, data and code, so the error keeps whatever
                // the server sent.
                Resource.ErrorResult(result.errorMessage, result.data, result.errorCode)
            }
            // A LoadingResult from the service is passed on, which leaves the flow reading as
            // idle.
            Resource.LoadingResult -> Resource.LoadingResult
            else -> {
                logEvent(
                    if (setArchive) EventNames.EVENT_ARCHIVE_CARD_SUCCESS else EventNames.EVENT_UNARCHIVE_CARD_SUCCESS,
                    emptyMap(),
                )
                // The server may answer without echoing the card; the request says which card it was.
                val answer = result.data
                // Example: for a request for card "A" with setArchive true, where the server
                // answers with an empty cppCardGuid and no isArchived, the outcome is
                // PagedResult(CardArchiveRequest("A", true)).
                Resource.PagedResult(
                    CardArchiveRequest(
                        cppCardGuid = answer?.cppCardGuid?.takeIf { it.isNotEmpty() } ?: cppCardGuid,
                        isArchived = answer?.isArchived ?: setArchive,
                    )
                )
            }
        }
    }

    override fun resetArchiveResult() {
        archiveResult.value = Resource.LoadingResult
    }

    private fun logEvent(eventName: String, params: Map<String, Any>) {
        // Every parameter value goes into the bundle as a string, through toString.
        val bundle = Bundle().apply { params.forEach { (key, value) -> putString(key, value.toString()) } }
        // Archive events go to both Adobe and Firebase analytics.
        analytics.logEvent(eventName, bundle, setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS))
    }
}
