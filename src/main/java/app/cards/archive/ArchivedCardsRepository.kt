/*
 * Keeps a paged list of archived cards in a state flow, loads pages from the card query service on
 * an IO dispatcher, and lets callers edit the cached list locally. fetchArchivedCards decides
 * whether a request is needed and which page to ask for, then logs a page-view event. fetch then
 * runs one request and maps its result into a paged, error or success state. The paging counters
 * and the loading flag are shared by fetch and the local edit methods, which re-emit the list as a
 * PagedResult carrying the last known page count. onNewSession puts everything back to a loading
 * state at page one.
 */
package app.cards.archive

import android.os.Bundle
import app.analytics2.AnalyticsProvider
import app.main.analytics.tracker.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.buildErrorParams
import app.core.di3.Clearable
import app.core.di3.Resource
import app.card.model.Card
import api.model.CardDetailsRequest
import app.card.flow.CardQueryService
import app.text.ObfuscatedStrings
import lib.util.EqualityUtil
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class ArchivedCardsRepository @Inject constructor(
    private val cardsRemoteService: CardQueryService,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: AnalyticsTracker
) : ArchivedCardsRepository2, Clearable {

    companion object {
        @JvmField
        val TAG: String = ObfuscatedStrings.get("qaSN")
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    /**
     * Set true just before fetch runs and cleared in its finally block and in the result branches;
     * while it is true, only a refresh call gets through.
     */
    private var isLoading = false
    /**
     * Next page to request; after page N loads successfully it becomes N + 1.
     */
    private var currentPage = FIRST_PAGE
    /**
     * Page count from the server's item count. It starts at 1 so the first nextPage call is not
     * blocked, and it becomes 0 when the server reports no items.
     */
    private var totalPages = 1
    /**
     * The data of this state, whatever its type, serves as the cached card list for every method
     * below.
     */
    private val _archivedCards = MutableStateFlow<Resource<List<Card>>>(Resource.LoadingResult)
    override val archivedCards: Flow<Resource<List<Card>>> = _archivedCards

    /**
     * Wraps the error params as one serializable bundle entry and sends it to the Adobe and
     * Firebase providers only.
     */
    private fun logError(errorMessage: String, errorCode: String) {
        val bundle = Bundle().apply {
            putSerializable(
                ObfuscatedStrings.get("qaSE"),
                buildErrorParams(errorMessage, errorCode) as Serializable
            )
        }
        analytics.logEvent(
            ObfuscatedStrings.get("qaSo"),
            bundle,
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    /**
     * Returns without a request in three cases: a load is in flight and this is not a refresh, the
     * last page has already been loaded, or a plain call finds cards already cached.
     */
    override suspend fun fetchArchivedCards(nextPage: Boolean, isRefresh: Boolean) {
        // Skip while a load is in progress unless this is a refresh
        if (isLoading && !isRefresh) {
            return
        }

        // Validate page boundaries
        if (nextPage && totalPages > 0 && currentPage > totalPages) {
            return // No more pages to load
        }

        // Check if we already have data
        val existingData = _archivedCards.value.data
        val shouldPreserveData = !nextPage && !isRefresh && existingData?.isNotEmpty() == true
        if (shouldPreserveData) {
            return // Don't make a request if we already have data and it's not a refresh
        }

        // Pick the page to load
        val page = if (existingData?.isEmpty() == true) {
            currentPage = FIRST_PAGE
            currentPage
        } else if (nextPage) {
            currentPage
        } else {
            FIRST_PAGE
        }

        // Track page view
        trackPageView(page)

        // Make the API call
        isLoading = true
        // The finally block clears the flag even if the request throws or the coroutine is
        // cancelled, so later calls are not blocked for good.
        try {
            fetch(page)
        } finally {
            isLoading = false
        }
    }

    private suspend fun fetch(page: Int) = withContext(ioDispatcher) {
        // Drops any loading or error state before the request and keeps whatever cards are cached.
        _archivedCards.value = Resource.SuccessResult(
            data = _archivedCards.value.data,
        )
        val request = CardDetailsRequest(
            cppCardGuid = "",
            orderBy = ObfuscatedStrings.get("qaSP"),
            limit = PAGE_SIZE,
            page = page,
            isArchived = true
        )
        // The request runs once; only the state update is repeated if the state changed meanwhile
        val finalEmission = cardsRemoteService.getCards(request)
        _archivedCards.update {
            when (finalEmission) {
                is Resource.PagedResult -> {
                    val newData = finalEmission.data
                    val cards = newData?.data?.filterNotNull() ?: emptyList()
                    val totalItems = newData?.count ?: 0
                    // Rounds up: 41 items with a page size of 20 gives (41 + 19) / 20 = 3 pages.
                    val totalPages = if (totalItems > 0) {
                        (totalItems + PAGE_SIZE - 1) / PAGE_SIZE
                    } else {
                        0
                    }
                    // Page one replaces the list; any later page is appended to the cached cards,
                    // so page 2 adds its cards after page 1's 20.
                    val next = if (page == FIRST_PAGE) {
                        cards
                    } else {
                        (_archivedCards.value.data ?: emptyList()) + cards
                    }
                    // Qualified so that it writes the property, which the local val of the same
                    // name would otherwise shadow.
                    this@ArchivedCardsRepository.totalPages = totalPages
                    currentPage = page + 1
                    isLoading = false
                    Resource.PagedResult(next, totalPages)
                }
                is Resource.ErrorResult -> {
                    isLoading = false
                    // A missing message or code is replaced by the default text only in the logged
                    // event; the emitted error state keeps the nulls and the cached cards.
                    val defaultMessage = ObfuscatedStrings.get("qaS4")
                    logError(
                        finalEmission.errorMessage ?: defaultMessage,
                        finalEmission.errorCode ?: defaultMessage
                    )
                    Resource.ErrorResult(
                        errorMessage = finalEmission.errorMessage,
                        data = _archivedCards.value.data,
                        errorCode = finalEmission.errorCode
                    )
                }
                is Resource.SuccessResult -> Resource.SuccessResult(
                    data = _archivedCards.value.data
                )
                else -> Resource.LoadingResult
            }
        }
    }

    private fun trackPageView(nextPage: Int) {
        // Page one logs ClearEvent and any other page logs PageEvent with its number; one extra
        // string entry is added to a copy of the event params.
        val event = when (nextPage) {
            FIRST_PAGE -> AnalyticsEvent.ClearEvent
            else -> AnalyticsEvent.PageEvent(nextPage)
        }

        val bundle = Bundle(event.params).apply {
            putString(
                ObfuscatedStrings.get("qaSg"),
                ObfuscatedStrings.get("qaSm")
            )
        }

        analytics.logEvent(event.eventName, bundle)
    }

    /**
     * Looks only in the cached list and returns null when nothing is loaded.
     */
    override fun getCard(cardGuid: String): Card? {
        return _archivedCards.value.data?.firstOrNull {
            EqualityUtil.areEqual(it.cardGuid, cardGuid)
        }
    }

    /**
     * With no cached list, starts a one-card list with one page. A card whose guid is already
     * present is ignored; otherwise the card is appended and the list is sorted newest createdDate
     * first.
     */
    override fun addCard(card: Card) {
        val current = _archivedCards.value.data
        if(current == null) {
            _archivedCards.value = Resource.PagedResult(
                data = listOf(card),
                totalPages = 1
            )
            return
        }
        if (current.any { EqualityUtil.areEqual(it.cardGuid, card.cardGuid) }) return
        val combined = (current + card)
            .distinctBy { it.cardGuid }
            .sortedByDescending { it.createdDate }
        _archivedCards.value = Resource.PagedResult(
            data = combined,
            totalPages = totalPages
        )
    }

    override fun removeCard(cardGuid: String) {
        // Does nothing when nothing is cached. A guid that matches no card still re-emits the same
        // list as a PagedResult.
        val current = _archivedCards.value.data ?: return
        val updated = current.filterNot { EqualityUtil.areEqual(it.cardGuid, cardGuid) }
        _archivedCards.value = Resource.PagedResult(
            data = updated,
            totalPages = totalPages
        )
    }

    override fun updateRegistrationStatus(cardGuid: String) {
        val current = _archivedCards.value.data ?: return
        // Each card with a matching guid gets a copy with isRegistered set to true; all other
        // cards are kept as they are.
        val updated = current.map { card ->
            if (EqualityUtil.areEqual(card.cardGuid, cardGuid)) {
                card.copy(isRegistered = true)
            } else {
                card
            }
        }
        _archivedCards.value = Resource.PagedResult(
            data = updated,
            totalPages = totalPages
        )
    }

    override fun updateCurrentCard(currentCard: Card) {
        val current = _archivedCards.value.data ?: return
        // Swaps in the given card whole for each entry with the same guid.
        val updated = current.map { card ->
            if (EqualityUtil.areEqual(card.cardGuid, currentCard.cardGuid)) {
                currentCard
            } else {
                card
            }
        }
        _archivedCards.value = Resource.PagedResult(
            data = updated,
            totalPages = totalPages
        )
    }

    override fun onNewSession() {
        // After this reset, the next fetch takes the first-load path and asks for page one.
        _archivedCards.value = Resource.LoadingResult
        currentPage = FIRST_PAGE
        totalPages = 1
        isLoading = false
    }
}
