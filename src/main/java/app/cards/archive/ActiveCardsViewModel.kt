/*
 * Holds one shared, paged list of active (non-archived) cards in a state flow and hands it out to
 * observers as a read-only Flow. fetchActiveCards passes through loadCards, which decides whether
 * a request is needed and which page to ask for. It then logs a page-view event and calls fetch,
 * which asks the remote service for that page on the IO dispatcher. fetch either replaces or
 * appends the returned cards and logs an analytics event when the request fails. The add, remove
 * and update methods change the cached list in place, and onNewSession puts every paging field
 * back to its starting value.
 */
package app.cards.archive

import android.os.Bundle

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import api.model.CardDetailsRequest

import app.analytics.event.AnalyticsEvent
import app.analytics.event.buildErrorParams

import com.app.analytics.tracking.AnalyticsLogger
import app.analytics2.AnalyticsProvider

import app.card.flow.CardQueryService

import app.card.model.Card
import app.core.di3.Clearable
import app.core.di3.Resource

import lib.util.safeEquals

import app.text.ObfuscatedStrings

/**
 * Being a singleton means every consumer shares the same cached list and paging position.
 */
@Singleton
open class ActiveCardsViewModel @Inject constructor(
    private val cardsRemoteService: CardQueryService,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: AnalyticsLogger
) : ActiveCardsRepository, Clearable {

    /**
     * Stays 0 until a page reports a count, and loadCards stops next-page requests only once it is
     * positive.
     */
    private var totalPages = 0
    private val pageSize = 20
    private val firstPage = 1
    /**
     * This is the next page to request, and it only moves forward after a PagedResult response.
     */
    private var currentPage = firstPage
    /**
     * Starts out loading, and its data also serves as the base list that later pages are appended
     * to.
     */
    private val _activeCards: MutableStateFlow<Resource<List<Card>>> = MutableStateFlow(value = Resource.LoadingResult)
    override val activeCards = _activeCards as Flow<Resource<List<Card>>>
    /**
     * Blocks overlapping non-refresh loads and is cleared in every branch of fetch's response
     * handling.
     */
    private var isLoading = false

    /**
     * Null message or code becomes an empty string before the parameters go into the Bundle, and
     * the event is sent to both listed providers.
     */
    private fun logErrorEvent(errorMessage: String?, errorCode: String?) {
        val arguments = Bundle().apply {
            putSerializable(
                ObfuscatedStrings.decode("qaSB"),
                buildErrorParams(
                    errorMessage = errorMessage.orEmpty(),
                    errorCode = errorCode.orEmpty()
                ) as Serializable
            )
        }

        val analyticsProvider: Set<AnalyticsProvider> = setOf(
            AnalyticsProvider.ADOBE_ANALYTICS,
            AnalyticsProvider.FIREBASE_ANALYTICS
        )

        analytics.logEvent(
            eventName = ObfuscatedStrings.decode("qaSz"),
            params = arguments,
            analyticsProvider
        )
    }

    /**
     * Before the request, the current data is rewrapped as a SuccessResult, which drops any
     * PagedResult page count or error it had.
     */
    private suspend fun fetch(page: Int) = withContext(ioDispatcher) {
        _activeCards.update { Resource.SuccessResult(it.data) }

        val cardDetailsRequest = CardDetailsRequest(
            cppCardGuid = "",
            orderBy = ObfuscatedStrings.decode("qaS2"),
            limit = pageSize,
            page = page,
            isArchived = false,
        )

        val response = cardsRemoteService.getCards(cardsRequest = cardDetailsRequest)
        _activeCards.value = run {
            // The request runs once, and the state is only replaced after the response arrives.
            when (response) {
                is Resource.PagedResult -> {
                    val data = response.data
                    // Null cards are dropped, and a missing list counts as empty.
                    val cards = data?.data.orEmpty().filterNotNull()
                    // With count 45 and pageSize 20, totalPages becomes (45 + 19) / 20 = 3.
                    val count = data?.count ?: 0
                    // Round up to whole pages
                    totalPages = if (count > 0) (count + pageSize - 1) / pageSize else 0

                    // Loading page 1 replaces the list, and any later page is appended to the
                    // cards already held.
                    val fetchedCards = if (page == firstPage) cards else _activeCards.value.data.orEmpty() + cards

                    // After page 3 of 3, currentPage becomes 4, so the check in loadCards stops
                    // further next-page calls.
                    currentPage = page + 1
                    isLoading = false
                    Resource.PagedResult(fetchedCards, totalPages)
                }
                is Resource.ErrorResult -> {
                    isLoading = false
                    // The fallback is only used in the logged event, while the stored error keeps
                    // the nullable originals.
                    val fallback = ObfuscatedStrings.decode("qaSt")
                    logErrorEvent(response.errorMessage ?: fallback, response.errorCode ?: fallback)
                    // The cards already loaded are kept so the screen can still show them next to
                    // the error.
                    Resource.ErrorResult(response.errorMessage, _activeCards.value.data, response.errorCode)
                }
                is Resource.SuccessResult -> Resource.SuccessResult(_activeCards.value.data).also { isLoading = false }
                else -> Resource.LoadingResult.also { isLoading = false }
            }
        }
    }

    private suspend inline fun loadCards(nextPage: Boolean, isRefresh: Boolean) {
        // A refresh goes ahead even while another load is running.
        if (isLoading && !isRefresh) return
        if (nextPage && totalPages > 0 && currentPage > totalPages) return
        if (!nextPage && !isRefresh) {
            // A plain first load does nothing when cards are already cached.
            if (_activeCards.value.data.orEmpty().isNotEmpty()) return
        }

        isLoading = true

        // When nothing is cached, page 1 is loaded and currentPage is reset, even if a next page
        // was asked for.
        val pageToLoad = if (!_activeCards.value.data.isNullOrEmpty()) {
            if (nextPage) currentPage else firstPage
        } else {
            firstPage.also { currentPage = firstPage }
        }
        // The page view is logged before the request, so it is counted even if the fetch fails.
        trackPageView(pageToLoad)
        fetch(pageToLoad)
    }

    private fun trackPageView(nextPage: Int) {
        // Page 1 sends a clear event, and any other page sends a page event with its number.
        val analyticsData = if (nextPage == firstPage) {
            AnalyticsEvent.ClearEvent
        } else {
            AnalyticsEvent.PageEvent(nextPage)
        }

        // Copies the event's params into a new Bundle and adds one fixed string entry.
        val arguments = Bundle(analyticsData.params).apply {
            putString(ObfuscatedStrings.decode("qaSO"), ObfuscatedStrings.decode("qaSi"))
        }

        analytics.logEvent(
            eventName = analyticsData.eventName,
            params = arguments
        )
    }

    /**
     * A card whose guid is already in the list is ignored, and the rest are kept newest
     * createdDate first.
     */
    override fun addCard(card: Card) {
        _activeCards.value.data?.let { currentList ->
            if (currentList.any { it.cardGuid safeEquals card.cardGuid }) return
            val updatedList = (currentList + card)
                .distinctBy { it.cardGuid }
                .sortedByDescending { it.createdDate }
            _activeCards.update { Resource.PagedResult(updatedList, totalPages) }
        } ?: run {
            // With no cached data, the list starts as just this card with one page.
            _activeCards.update { Resource.PagedResult(listOf(card), 1) }
        }
    }

    override suspend fun fetchActiveCards(nextPage: Boolean, isRefresh: Boolean) = loadCards(nextPage, isRefresh)

    /**
     * Returns null when nothing is cached or no guid matches.
     */
    override fun getCard(cardGuid: String) = _activeCards.value.data?.find { it.cardGuid safeEquals cardGuid }

    /**
     * Clears the cached cards and paging so the next fetch starts again from page 1.
     */
    override fun onNewSession() {
        _activeCards.value = Resource.LoadingResult
        currentPage = firstPage
        totalPages = 0
        isLoading = false
    }

    override fun removeCard(cardGuid: String) {
        // Does nothing when no data is cached, and the known page count is kept.
        _activeCards.value.data?.let { currentList ->
            val updatedList = currentList.filterNot { it.cardGuid safeEquals cardGuid }
            _activeCards.update { Resource.PagedResult(updatedList, totalPages) }
        }
    }

    override fun updateCHAAcknowledgedStatus(cardGuid : String) {
        _activeCards.value.data?.let { existingCards ->
            val updatedCards = existingCards.map {
                // Only matching cards are copied with the flag set, and all others are kept as
                // they are.
                if (it.cardGuid safeEquals cardGuid) it.copy(isCHAAccessAcknowledged = true) else it
            }
            _activeCards.value = Resource.PagedResult(updatedCards, totalPages)
        }
    }

    override fun updateCurrentCard(currentCard: Card) {
        _activeCards.value.data?.let { existingCards ->
            val updatedCards = existingCards.map { if (it.cardGuid safeEquals currentCard.cardGuid) currentCard else it }
            _activeCards.value = Resource.PagedResult(updatedCards, totalPages)
        }
    }

    override fun updateRegistrationStatus(cardGuid : String) {
        _activeCards.value.data?.let { currentList ->
            val updatedList = currentList.map { if (it.cardGuid safeEquals cardGuid) it.copy(isRegistered = true) else it}
            _activeCards.update { Resource.PagedResult(updatedList, totalPages) }
        }
    }

    companion object {
        /**
         * Exposes TAG as a static field to Java callers.
         */
        @JvmField
        val TAG = ObfuscatedStrings.decode("qaS5")
    }
}
