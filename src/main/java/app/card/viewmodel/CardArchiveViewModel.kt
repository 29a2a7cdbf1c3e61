/*
 * Builds one card-list UI state by combining the selected filter, the loaded cards, the refresh
 * and pagination flags, the latest archive operation result and the product config. The combine
 * block also moves a card between the active and archived repositories when an archive operation
 * returns a paged result. handleArchiveOperation starts an archive or unarchive, reads one result,
 * emits an ArchiveAction and logs analytics. loadCards stores the filter, raises the refresh or
 * pagination flag, fetches from the matching repositories and then lowers the flag.
 */
package app.card.viewmodel

import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take

import app.analytics2.AnalyticsProvider.ADOBE_ANALYTICS
import app.analytics2.AnalyticsProvider.FIREBASE_ANALYTICS
import app.analytics.event.AnalyticsEvent
import app.analytics.event.buildCardParams
import app.analytics.event.buildCurrencyParams
import app.analytics.event.buildErrorParams
import app.analytics.event.EventLogger
import app.cards.selection.CardErrorMapper
import app.cards.selection.CardFilter as CardStateMapper
import app.wallet.feature.main.model.CardFilterOption as CardFilter
import app.card.ui.state.ArchiveAction
import app.cards.archive.ActiveCardsRepository
import app.cards.archive.AllCardRepository
import app.cards.archive.ArchiveOperationsRepository
import app.cards.archive.ArchivedCardsRepository2
import app.core.di3.Resource
import app.card.model.CardArchiveRequest
import payment.card.model.CardConfig
import payment.card.model.CardNetwork
import payment.card.model.PaymentCard
import app.main.domain.card.toPaymentCard
import app.lib.util.ClassLoaderUtil
import app.text.ObfuscatedStrings

@Singleton
class CardArchiveViewModel @Inject constructor(
    private val activeRepository: ActiveCardsRepository,
    private val archiveRepository: ArchivedCardsRepository2,
    private val allCardRepository: AllCardRepository,
    private val archiveOperationsRepository: ArchiveOperationsRepository,
    private val mapAllCardsUseCaseType: CardStateMapper,
    private val getCardsErrorType: CardErrorMapper,
    private val logCardsAnalyticsUseCase: EventLogger
) : CardListViewModel {

    /**
     * Starts as ALL. It is the first combine input, so any change re-runs the mapping against the
     * current card list.
     */
    private val selectedFilter = MutableStateFlow(CardFilter.ALL)

    private val _isRefreshing = MutableStateFlow(false)
    private val _isPaginating = MutableStateFlow(false)
    /**
     * Has no replay, so an action emitted while nothing is collecting is not delivered later.
     */
    private val _archiveEvents = MutableSharedFlow<ArchiveAction>()
    override val archiveEvents: SharedFlow<ArchiveAction> = _archiveEvents

    /**
     * Starts as LoadingResult, so the UI state has no product info until this flow receives data.
     */
    private val _productInfo: MutableStateFlow<Resource<CardConfig>> =
        MutableStateFlow(Resource.LoadingResult)

    /**
     * Uses the array form of combine because there are six sources. Each index below must match
     * the order of the arguments, or the casts fail at runtime.
     */
    override val cardsDomainModel : Flow<CardsUiState> = combine(
        selectedFilter,
        allCardRepository.getAllCards(),
        _isRefreshing,
        archiveOperationsRepository.getArchiveOperationResult(),
        _productInfo,
        _isPaginating
    ) { values: Array<Any?> ->
        val filter = values[0] as CardFilter
        // These casts are unchecked for the generic type. Only the Resource subtype is tested
        // later.
        val allCardsPagedResult = values[1] as Resource<List<app.card.model.Card>>
        val isRefresh = values[2] as Boolean
        val archiveOperationResultList = values[3] as Resource<CardArchiveRequest>
        val productInfoList = values[4] as Resource<CardConfig>
        val isPaginating = values[5] as Boolean

        // Marks the account as having no cards only for a paged result with null or empty data and
        // zero total pages. A success result or a non-zero page count keeps this false.
        val emptyList = allCardsPagedResult is Resource.PagedResult &&
                (allCardsPagedResult.data.isNullOrEmpty()) &&
                allCardsPagedResult.totalPages == 0

        // True once either the card list or the product config is a success result.
        val isPaging = allCardsPagedResult is Resource.SuccessResult ||
                productInfoList is Resource.SuccessResult

        // Loading is on when a source has succeeded and no refresh is running. It is also on when
        // the archive result is a success. For example, a success card list with isRefresh false
        // gives isLoading true.
        val stop = isPaging && !isRefresh
        val stopArchive = archiveOperationResultList is Resource.SuccessResult

        // A finished archive operation moves the card between the local repositories
        if(archiveOperationResultList is Resource.PagedResult){
            // Runs again on every combine emission while the same paged archive result is still
            // the latest value. moveCardBetweenRepos returns early when the card is no longer in
            // the source repository.
            archiveOperationResultList.data?.let {
                val cardGuid = it.cppCardGuid
                if(cardGuid?.isNotEmpty() == true) {
                    val isArchived = ClassLoaderUtil.safeEquals(it.isArchived, true)
                    moveCardBetweenRepos(isArchived, cardGuid)
                }
            }
        }

        // Filtering is left to the mapper, which gets the raw card data, possibly null, and the
        // selected filter.
        val cardList = mapAllCardsUseCaseType.invoke(allCardsPagedResult.data, filter)

        CardsUiState(
            isLoading = stop || stopArchive,
            isRefreshing = isRefresh,
            isPaginating = isPaginating,
            errorData = getCardsErrorType.invoke(allCardsPagedResult),
            cards = cardList,
            accountHasNoCards = emptyList,
            productInfo = productInfoList.data
        )
    }

    /**
     * Builds the analytics bundle from the card fields and currency. Error params are added only
     * when an error id or message is given. A missing currency, error id or error message is
     * replaced by the same looked-up string.
     */
    private fun buildAnalyticsBundle(
        cardInfo: PaymentCard,
        errorId: String? = null,
        errorMsg: String? = null
    ): Bundle {
        // MASTERCARD gets one network label, and every other network gets a second label.
        val visionNetwork = if (cardInfo.cardNetwork == CardNetwork.MASTERCARD) {
            ObfuscatedStrings.getString("qadqQ")
        } else {
            ObfuscatedStrings.getString("qadqf")
        }
        val cardParams = buildCardParams(
            cardInfo.cardGuid, cardInfo.cardUpc, visionNetwork,
            cardInfo.cardBalanceAmount, cardInfo.cardExpirationDate
        )
        val currencyParams = buildCurrencyParams(
            cardInfo.cardBalanceCurrency ?: ObfuscatedStrings.getString("qadqY")
        )
        val errorParams = if (errorId != null || errorMsg != null)
            buildErrorParams(errorMsg ?: ObfuscatedStrings.getString("qadqY"),
                errorId ?: ObfuscatedStrings.getString("qadqY")) else null

        return Bundle().apply {
            putSerializable(ObfuscatedStrings.getString("qadqL"), cardParams)
            putSerializable(ObfuscatedStrings.getString("qadqC"), currencyParams)
            if (errorParams != null) {
                putSerializable(ObfuscatedStrings.getString("qadqy"), errorParams)
            }
        }
    }

    /**
     * Reads the card from the repository it is leaving: active when archiving, archived when
     * restoring. It stops if the guid is empty or the card is not found there. Otherwise it
     * removes the card from that repository and adds a copy with the new flag to the other one.
     */
    private fun moveCardBetweenRepos(isArchived: Boolean, guid: String) {
        if (guid.isEmpty()) return

        val card = if (isArchived) activeRepository.getCard(guid) else archiveRepository.getCard(guid)
        val card2 = card?.copy(isArchived = isArchived) ?: return

        if (isArchived) {
            activeRepository.removeCard(guid)
            archiveRepository.addCard(card2)
        } else {
            archiveRepository.removeCard(guid)
            activeRepository.addCard(card2)
        }
    }

    /**
     * Looks up the card where it currently lives, so an unknown guid returns before any operation
     * is requested. After the request, only the first value of the result flow is handled, and a
     * loading or any other result is ignored.
     */
    override suspend fun handleArchiveOperation(cardGuid: String, setArchive: Boolean, isUndo: Boolean) {
        if (cardGuid.isEmpty()) return
        val card = if (setArchive) activeRepository.getCard(cardGuid) else archiveRepository.getCard(cardGuid)
        val cardInfo = card?.toPaymentCard() ?: return

        archiveOperationsRepository.performArchiveOperation(cardGuid, setArchive)

        archiveOperationsRepository.getArchiveOperationResult().take(1).collect { res ->
            when (res) {
                is Resource.PagedResult -> {
                    // Undo calls emit no SetArchived action. Only the analytics below are logged
                    // for them.
                    if (!isUndo) {
                        _archiveEvents.emit(ArchiveAction.SetArchived(cardGuid, setArchive))
                    }
                    
                    when {
                        (setArchive && !isUndo) || (!setArchive && isUndo) ->
                            logCardsAnalyticsUseCase.log(
                                ObfuscatedStrings.getString("qada0"),
                                AnalyticsEvent.ParcelEvent(
                                    ObfuscatedStrings.getString("qadae"), 
                                    buildAnalyticsBundle(cardInfo = cardInfo)
                                ),
                                setOf(FIREBASE_ANALYTICS, ADOBE_ANALYTICS)
                            )

                        (setArchive && isUndo) || (!setArchive && !isUndo) ->
                            logCardsAnalyticsUseCase.log(
                                ObfuscatedStrings.getString("qada0"),
                                AnalyticsEvent.PayloadEvent(
                                    ObfuscatedStrings.getString("qadas"), 
                                    buildAnalyticsBundle(cardInfo = cardInfo)
                                ),
                                setOf(FIREBASE_ANALYTICS, ADOBE_ANALYTICS)
                            )
                    }
                }
                is Resource.ErrorResult -> {
                    // Every failure resets the UI to Idle, undo included, before the error is
                    // logged with the error code and message in the bundle.
                    _archiveEvents.emit(ArchiveAction.Idle)
                    val bundle = buildAnalyticsBundle(cardInfo, res.errorCode, res.errorMessage)
                    
                    // Uses the same setArchive and isUndo split as the success branch, with
                    // separate error event types.
                    when {
                        (setArchive && !isUndo) || (!setArchive && isUndo) ->
                            logCardsAnalyticsUseCase.log(
                                ObfuscatedStrings.getString("qada0"),
                                AnalyticsEvent.BundleEvent(
                                    ObfuscatedStrings.getString("qadax"), 
                                    bundle
                                ),
                                setOf(FIREBASE_ANALYTICS, ADOBE_ANALYTICS)
                            )

                        (setArchive && isUndo) || (!setArchive && !isUndo) ->
                            logCardsAnalyticsUseCase.log(
                                ObfuscatedStrings.getString("qada0"),
                                AnalyticsEvent.ExtrasEvent(
                                    ObfuscatedStrings.getString("qadak"), 
                                    bundle
                                ),
                                setOf(FIREBASE_ANALYTICS, ADOBE_ANALYTICS)
                            )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Sets the filter before fetching so the combined state filters by the new choice even before
     * new data arrives.
     */
    override suspend fun loadCards(filter: CardFilter, nextPage: Boolean, isRefresh: Boolean) {
        setCurrentFilter(filter)

        if(isRefresh) {
            _isRefreshing.value = true
        }
        if(nextPage){
            _isPaginating.value = true
        }

        when (filter) {
            // coroutineScope waits for both launched fetches, so the flags are cleared only after
            // the active and archived fetches both finish.
            CardFilter.ALL -> coroutineScope {
                launch { activeRepository.fetchActiveCards(nextPage, isRefresh) }
                launch { archiveRepository.fetchArchivedCards(nextPage, isRefresh) }
            }
            CardFilter.ACTIVE -> activeRepository.fetchActiveCards(nextPage, isRefresh)
            CardFilter.ARCHIVED -> archiveRepository.fetchArchivedCards(nextPage, isRefresh)
            else -> {}
        }

        if(isRefresh) {
            _isRefreshing.value = false
        }
        if(nextPage){
            _isPaginating.value = false
        }
    }

    override fun setCurrentFilter(filter: CardFilter) {
        selectedFilter.value = filter
    }

    /**
     * Updates both repositories because the card may be in either one. Since cardGuid is a
     * non-null String, the let block always runs.
     */
    override fun updateCardRegistrationStatus(cardGuid: String) {
        cardGuid?.let {
            activeRepository.updateRegistrationStatus(it)
            archiveRepository.updateRegistrationStatus(it)
        }
    }
}
