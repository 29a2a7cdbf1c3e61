/*
 * Answers questions about single cards from the server and merges the active and archived
 * in-memory lists into one stream. fetchSingleCard is the base of checkCardExists and
 * isCardArchived: it loads the card through CardQueryService on the IO dispatcher and, when a card
 * is found, refreshes whichever list already holds it. cardDetailsReveal passes the Encryptor's
 * public key to CardDetailsUseCase, so the details come back sealed for this device, and it uses
 * only the use case's last emission. API calls and errors are logged to Firebase.
 */
package app.cards.archive

import android.os.Bundle
import api.model.CardDetailsRequest
import app.analytics.event.buildErrorParams
import app.analytics.event.EventNames
import app.analytics2.AnalyticsProvider
import app.card.flow.CardDetailsUseCase
import app.card.flow.CardQueryService
import app.card.model.ApiResponse
import app.card.model.Card
import app.card.model.UnmaskedCardDetails
import app.core.di3.Resource
import app.crypto.Encryptor
import app.main.analytics.tracker.AnalyticsTracker
import app.remote.api.CardService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.withContext

/**
 * Card lookups that go past the in-memory lists: one card from the server, whether it exists or is
 * archived, and its sealed number and security code. The active and archived lists together make
 * up all cards.
 */
class CardDetailsRepositoryImpl @Inject constructor(
    private val cardApi: CardService,
    private val cardsRemoteService: CardQueryService,
    private val cardUnmaskDetailsUseCase: CardDetailsUseCase,
    private val activeRepository: ActiveCardsRepository,
    private val archiveRepository: ArchivedCardsRepository2,
    private val encryptor: Encryptor,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: AnalyticsTracker,
) : AllCardRepository {

    /**
     * combine emits once both lists have a value and again on every later change of either list;
     * in the merged list, active cards come before archived ones.
     */
    override fun getAllCards(): Flow<Resource<List<Card>>> =
        combine(activeRepository.activeCards, archiveRepository.archivedCards) { active, archived ->
            val cards = active.data.orEmpty() + archived.data.orEmpty()
            // An error in either list wins, with the active list checked first, and the error
            // still carries every card loaded so far.
            when {
                active is Resource.ErrorResult -> Resource.ErrorResult(active.errorMessage, cards, active.errorCode)
                archived is Resource.ErrorResult -> Resource.ErrorResult(archived.errorMessage, cards, archived.errorCode)
                // If both lists are idle the result is LoadingResult. If either list holds
                // SuccessResult (a fetch under way), the merge is SuccessResult. Otherwise the
                // page counts add up: an active PagedResult with 2 total pages and an idle
                // archived list give PagedResult(cards, 2 + 0 = 2).
                active is Resource.LoadingResult && archived is Resource.LoadingResult -> Resource.LoadingResult
                // A list not asked for yet (LoadingResult) adds nothing; a fetch under way holds SuccessResult.
                active !is Resource.SuccessResult && archived !is Resource.SuccessResult ->
                    Resource.PagedResult(cards, active.pages() + archived.pages())
                else -> Resource.SuccessResult(cards)
            }
        }

    /**
     * Any result other than a PagedResult counts as zero pages.
     */
    private fun Resource<List<Card>>.pages() = (this as? Resource.PagedResult)?.totalPages ?: 0

    override suspend fun fetchSingleCard(cardGUID: String): Resource<Card> {
        logEvent(EventNames.EVENT_SINGLE_CARD_DETAILS_API_CALL)
        val result = withContext(ioDispatcher) {
            cardsRemoteService.getSingleCard(CardDetailsRequest(cppCardGuid = cardGUID))
        }
        return when (result) {
            is Resource.ErrorResult -> Resource.ErrorResult(result.errorMessage, null, result.errorCode)
            Resource.LoadingResult -> Resource.LoadingResult
            else -> {
                // The card is the first entry of the server's data list.
                val card = result.data?.card
                if (card == null) {
                    // An answer with no card becomes an error that carries the server's first
                    // error message and no error code.
                    Resource.ErrorResult(result.data?.errors?.firstOrNull(), null)
                } else {
                    // Keep the lists in step with what the server says about the card.
                    val guid = card.cardGuid
                    // Only lists that already hold the card are updated; a card found in neither
                    // list is not added.
                    if (guid != null) {
                        if (activeRepository.getCard(guid) != null) activeRepository.updateCurrentCard(card)
                        if (archiveRepository.getCard(guid) != null) archiveRepository.updateCurrentCard(card)
                    }
                    Resource.PagedResult(card)
                }
            }
        }
    }

    /**
     * Success is true whenever the server returned the card; a missing card arrives as an
     * ErrorResult, not as success set to false.
     */
    override suspend fun checkCardExists(guid: String): Resource<ApiResponse> =
        answer(fetchSingleCard(guid)) { true }

    /**
     * A null isArchived counts as not archived.
     */
    override suspend fun isCardArchived(guid: String): Resource<ApiResponse> =
        answer(fetchSingleCard(guid)) { it.isArchived == true }

    override suspend fun cardDetailsReveal(cardGuid: String, isTap2PayCard: Boolean): Resource<UnmaskedCardDetails> {
        logEvent(EventNames.EVENT_UNMASKED_CARD_API_CALL)
        // last() suspends until the use case's flow completes and returns its final value, so any
        // earlier loading value is skipped; it throws NoSuchElementException if the flow emits
        // nothing.
        val result = cardUnmaskDetailsUseCase(cardGuid, encryptor.getEncodedPublicKey(), isTap2PayCard).last()
        if (result is Resource.ErrorResult) {
            logEvent(
                EventNames.EVENT_UNMASKED_CARD_ERROR,
                buildErrorParams(result.errorMessage.orEmpty(), result.errorCode.orEmpty()),
            )
        }
        return result
    }

    /**
     * Only a PagedResult yields an answer; a SuccessResult or a LoadingResult both map to
     * LoadingResult.
     */
    private fun answer(result: Resource<Card>, test: (Card) -> Boolean): Resource<ApiResponse> = when (result) {
        is Resource.PagedResult -> Resource.PagedResult(ApiResponse().apply { success = result.data?.let(test) == true })
        is Resource.ErrorResult -> Resource.ErrorResult(result.errorMessage, null, result.errorCode)
        else -> Resource.LoadingResult
    }

    private fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) {
        val bundle = Bundle().apply { params.forEach { (key, value) -> putString(key, value.toString()) } }
        analytics.logEvent(eventName, bundle, setOf(AnalyticsProvider.FIREBASE_ANALYTICS))
    }
}
