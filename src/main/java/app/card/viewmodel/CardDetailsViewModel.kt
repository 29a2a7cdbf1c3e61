/*
 * Backs a card details screen: it loads one card from the active or archived repository, archives
 * or unarchives it, reveals or hides its sensitive details and expiry, and logs analytics for
 * archive actions. Suspend methods and a few synchronous calls write private state flows.
 * cardsDetailsDomainModel combines those flows with the repository's archive result into one
 * CardRevealUiState. Inside that combine block, finished results cause side effects: moving the
 * card between repositories, updating the current card, and resetting the input flows to
 * LoadingResult so each result is applied once. Archive outcomes are also pushed as one-off
 * ArchiveAction events through archiveEvents.
 */
package app.card.viewmodel

import android.os.Bundle
import app.analytics2.AnalyticsProvider
import app.session.ui.ErrorData
import app.core.di3.Resource
import payment.card.model.CardNetwork
import payment.card.model.PaymentCard
import app.main.domain.card.toPaymentCard
import app.card.model.ApiResponse
import app.card.model.CardArchiveRequest
import app.card.model.Card as StoredCard
import app.card.model.UnmaskedCardDetails
import app.contactless.payment.ResultCallback
import app.analytics.event.AnalyticsEvent
import app.analytics.event.buildCardParams
import app.analytics.event.buildCurrencyParams
import app.analytics.event.buildErrorParams
import app.analytics.event.EventLogger
import app.cards.selection.RevealedCardDetailsDataSource
import app.card.ui.state.ArchiveAction
import app.cards.archive.ActiveCardsRepository
import app.cards.archive.AllCardRepository
import app.cards.archive.ArchiveOperationsRepository
import app.cards.archive.ArchivedCardsRepository2
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import app.text.StringDecoder
import lib.util.safeEquals

class CardDetailsViewModel @Inject constructor(
    private val activeRepository: ActiveCardsRepository,
    private val archiveRepository: ArchivedCardsRepository2,
    private val archiveOperationsRepository: ArchiveOperationsRepository,
    private val allCardRepository: AllCardRepository,
    private val revealedCardDetailsRemoteDataSource: RevealedCardDetailsDataSource,
    private val networkErrorUseCase: ResultCallback,
    private val logCardsAnalyticsUseCase : EventLogger ) :
    CardDetailsStore {

    /**
     * The card the screen shows. It stays null until getCardData or updateCardRegistrationStatus
     * finds a card, and updateCardRegistrationStatus or setCardActive can set it back to null.
     */
    private val _currentCard = MutableStateFlow<PaymentCard?>(null)
    private val _isExpiryRevealed = MutableStateFlow(false)


    /**
     * A default MutableSharedFlow has no replay or buffer, so emit waits for active collectors,
     * and an event sent while nobody collects is lost.
     */
    private val _archiveEvents = MutableSharedFlow<ArchiveAction>()
    override val archiveEvents: SharedFlow<ArchiveAction> = _archiveEvents


    /**
     * Sets SuccessResult(null) first, so the combined state counts as loading while the repository
     * call runs. It then stores the real result, which the combine block turns into a
     * setCardActive call. It returns true only for a PagedResult whose data is non-null and whose
     * success matches true; every other result returns false.
     */
    override suspend fun isCardArchived(guid: String): Boolean {

        _activatableCard.value = Resource.SuccessResult(null)
        val result = allCardRepository.isCardArchived(guid)
        _activatableCard.value = result

        return when(val beepData = result) {
            is Resource.PagedResult -> {
                val data = beepData.data
                data != null && data.success.safeEquals(true)
            }
            else -> {
                false
            }
        }

    }

    /**
     * Starts from a decoded constant; revealCardDetails replaces it with the expiry the caller
     * passes in.
     */
    private val _cardExpiry = MutableStateFlow(StringDecoder.decode("qadqG"))

    /**
     * LoadingResult here means nothing has been revealed; hideCardDetails puts this value back.
     */
    private val _revealedCardDetails =
        MutableStateFlow<Resource<UnmaskedCardDetails>>(Resource.LoadingResult)

    private val _activatableCard = MutableStateFlow<Resource<ApiResponse?>>(Resource.LoadingResult)

    private val _cardDetails =
        MutableStateFlow<Resource<StoredCard?>>(Resource.LoadingResult)

    /**
     * Looks in the active repository first and falls back to the archived one. An empty guid, or a
     * card found in neither, leaves the current card unchanged.
     */
    override suspend fun getCardData(cardGuid: String) {
        if (cardGuid.isEmpty()) return
        val card = activeRepository.getCard(cardGuid)
        if (card != null) {
            _currentCard.update { card.toPaymentCard() }
        } else {
            val card1 = archiveRepository.getCard(cardGuid)
            if (card1 != null) {
                _currentCard.update { card1.toPaymentCard() }
            }
        }
    }


    /**
     * Reads the card from the repository it is leaving: active when archiving, archived when
     * unarchiving. If the card is not there, no request is made and nothing is emitted or logged.
     */
    override suspend fun handleArchiveOperation(cardGuid: String, setArchive: Boolean, isUndo : Boolean) {
        if (cardGuid.isEmpty()) return
        val storedData = when (setArchive) {
            true -> activeRepository.getCard(cardGuid)
            false -> archiveRepository.getCard(cardGuid)
        }
        val beforeArchiveData = storedData?.toPaymentCard()
        beforeArchiveData?.let { cardInfo ->
            archiveOperationsRepository.performArchiveOperation(
                cppCardGuid = cardGuid,
                setArchive = setArchive
            )
            // take(1) handles only the first value the flow emits. If that value is neither
            // PagedResult nor ErrorResult, it falls into the empty branch and this call emits no
            // event and logs nothing.
            archiveOperationsRepository.getArchiveOperationResult().take(1).collect { result ->
                when (result) {
                    is Resource.PagedResult -> {
                        // An undo skips the SetArchived event but is still logged below.
                        if(!isUndo)
                            _archiveEvents.emit(ArchiveAction.SetArchived(cardGuid, setArchive))
                        handleAnalytics(setArchive, cardInfo, false, isUndo = isUndo)
                    }
                    is Resource.ErrorResult -> {
                        _archiveEvents.emit(ArchiveAction.Idle)
                        handleAnalytics(setArchive, cardInfo, true, result.errorCode, result.errorMessage, isUndo)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Clears both the expiry-only flag and the revealed details, so the combined state reports the
     * card as hidden again.
     */
    override suspend fun hideCardDetails() {
        _isExpiryRevealed.value = false
        _revealedCardDetails.value = Resource.LoadingResult
    }

    override suspend fun refreshCardDetails(cardGuid: String) {
        _cardDetails.value = Resource.SuccessResult(null)
        _cardDetails.value = allCardRepository.fetchSingleCard(cardGuid)
    }

    override suspend fun revealCardDetails(
        cardGuid: String,
        isTap2PayCard: Boolean,
        cardExpiry: String
    ) {
        // Stores the expiry before the fetch so the combine block passes it to the data source
        // together with the reveal result.
        _cardExpiry.value = cardExpiry
        _revealedCardDetails.value = Resource.SuccessResult(null)
        _revealedCardDetails.value =
            allCardRepository.cardDetailsReveal(cardGuid, isTap2PayCard)
    }

    override suspend fun revealExpiryOnly() {
        // revealing expiry date locally
        _isExpiryRevealed.value = true
    }

    /**
     * Only the in-memory current card gets isRegistered = true; nothing is written back to either
     * repository. If the card is in neither repository, the current card is cleared to null.
     */
    override fun updateCardRegistrationStatus(cardGuid: String) {
        if (!cardGuid.isNullOrEmpty()) {
            var tempCard = activeRepository.getCard(cardGuid)
            if(tempCard == null)
                tempCard = archiveRepository.getCard(cardGuid)
            if (tempCard != null) {
                tempCard = tempCard.copy(
                    isRegistered = true
                )
                _currentCard.value = tempCard.toPaymentCard()
            } else {
                _currentCard.value = null
            }
        }
    }

    /**
     * Calls updateCHAAcknowledgedStatus whatever the value of active. If the card is not in the
     * active repository, the current card becomes null.
     */
    private fun setCardActive(active: Boolean, cardGuid: String?) {
        if (cardGuid != null) {
            var tempCard = activeRepository.getCard(cardGuid)
            tempCard = tempCard?.copy(isCHAAccessAcknowledged = active)
            activeRepository.updateCHAAcknowledgedStatus(cardGuid)
            _currentCard.value = tempCard?.toPaymentCard()
        }
    }

    /**
     * Builds a Bundle from the card parameters, the currency parameters and optional error
     * parameters, then logs one of four event kinds to both listed analytics providers, chosen by
     * direction and by isError.
     */
    private fun handleAnalytics(
        setArchive : Boolean,
        cardInfo : PaymentCard,
        isError : Boolean,
        errorCode: String? = null,
        errorMessage: String? = null,
        isUndo: Boolean = false
    ) {
        // Picks one decoded constant for MASTERCARD cards and another for every other network.
        val velocity =
            if (cardInfo.cardNetwork == CardNetwork.MASTERCARD) StringDecoder.decode("qadqd") else StringDecoder.decode("qadqr")
        val dataParams = buildCardParams(
            id = cardInfo.cardGuid,
            upc = cardInfo.cardUpc,
            type = velocity,
            balance = cardInfo.cardBalanceAmount,
            expirationDate = cardInfo.cardExpirationDate
        )
        val currencyParams = buildCurrencyParams(
            cardInfo.cardBalanceCurrency ?: StringDecoder.decode("qadqB")
        )

        // Error parameters are added only when a code or a message is present. A missing half is
        // filled with the same fallback constant used for currency.
        val errorParams = if (errorCode != null || errorMessage != null) {
            buildErrorParams(
                errorMessage = errorMessage ?: StringDecoder.decode("qadqB"),
                errorCode = errorCode ?: StringDecoder.decode("qadqB")
            )
        } else { null }

        val params = Bundle().apply {
            putSerializable(StringDecoder.decode("qadqz"), dataParams)
            putSerializable(StringDecoder.decode("qadqO"), currencyParams)
            errorParams?.let { putSerializable(StringDecoder.decode("qadqi"), it) }
        }

        // This is true exactly when setArchive differs from isUndo. (true, false) and (false,
        // true) take this branch; (true, true) and (false, false) take the else branch.
        if((setArchive && !isUndo) || (!setArchive && isUndo)){
            if(isError){
                logCardsAnalyticsUseCase.log(
                    tag = StringDecoder.decode("qadaG"),
                    event = AnalyticsEvent.BundleEvent(StringDecoder.decode("qadaz"), params),
                    logToServices = setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
                )
            } else {
                logCardsAnalyticsUseCase.log(
                    tag = StringDecoder.decode("qadaG"),
                    event = AnalyticsEvent.ParcelEvent(StringDecoder.decode("qadar"), params),
                    logToServices = setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
                )
            }

        } else {
            if(isError) {
                logCardsAnalyticsUseCase.log(
                    tag = StringDecoder.decode("qadaG"),
                    event = AnalyticsEvent.ExtrasEvent(StringDecoder.decode("qadaO"), params),
                    logToServices = setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
                )
            } else {
                logCardsAnalyticsUseCase.log(
                    tag = StringDecoder.decode("qadaG"),
                    event = AnalyticsEvent.PayloadEvent(StringDecoder.decode("qadaB"), params),
                    logToServices = setOf(AnalyticsProvider.FIREBASE_ANALYTICS, AnalyticsProvider.ADOBE_ANALYTICS)
                )
            }
            }
    }

    /**
     * Moves the card from the repository it is leaving to the other one, with isArchived updated,
     * then shows the moved copy. An empty guid or a card not found in the source repository
     * changes nothing.
     */
    private fun moveCard(archived: Boolean, cardGuid: String) {
        if (cardGuid.isEmpty()) return
        val storedCard = when(archived){
            true -> activeRepository.getCard(cardGuid)
            false -> archiveRepository.getCard(cardGuid)
        }

        storedCard?.let {
            val updatedCard = it.copy(isArchived = archived)

            when(archived) {
                true -> {
                    activeRepository.removeCard(cardGuid)
                    archiveRepository.addCard(updatedCard)
                }
                false -> {
                    archiveRepository.removeCard(cardGuid)
                    activeRepository.addCard(updatedCard)
                }
            }

            _currentCard.value = updatedCard.toPaymentCard()
        }
    }


    /**
     * The seven-flow combine passes its latest values as an array, so the index casts below depend
     * on the order of the flows listed here.
     */
    override val cardsDetailsDomainModel: Flow<CardRevealUiState> = combine(
        _currentCard,
        _revealedCardDetails,
        archiveOperationsRepository
            .getArchiveOperationResult()
            .onStart {
                // Resets the repository's archive result each time this combined flow starts being
                // collected, before the archive result flow is subscribed.
                archiveOperationsRepository.resetArchiveResult()
            },
        _isExpiryRevealed,
        _activatableCard,
        _cardDetails,
        _cardExpiry
    ) { flows ->

        val cardInfo = flows[0] as PaymentCard?
        val revealedCardDetails = flows[1] as Resource<UnmaskedCardDetails>
        val archiveResult = flows[2] as Resource<CardArchiveRequest?>
        val isExpiryRevealed = flows[3] as Boolean
        val activatableCard = flows[4] as Resource<ApiResponse?>
        val cardDetails = flows[5] as Resource<StoredCard?>
        val expiry = flows[6] as String

        // The data source is invoked with the latest reveal result and expiry; the UI then reads
        // its revealedCardView rather than the raw Resource.
        revealedCardDetailsRemoteDataSource(revealedCardDetails, expiry)

        val reveal = revealedCardDetailsRemoteDataSource.revealedCardView

        // The card counts as revealed only when both the CVV and the PAN are non-empty.
        val cardRevealed = reveal.value.cvv.isNotEmpty() && reveal.value.pan.isNotEmpty()

        if (archiveResult is Resource.PagedResult) {
            archiveResult.data?.let {
                if(!it.cppCardGuid.isNullOrEmpty()) {
                    // The direction comes from the result's isArchived flag: true moves the card
                    // into the archive, and anything else moves it back to the active list.
                    moveCard(it.isArchived.safeEquals(true), it.cppCardGuid!!)
                }
            }
        }

        if (activatableCard is Resource.PagedResult) {
            activatableCard.data?.let {
                setCardActive(it.success.safeEquals(true), cardInfo?.cardGuid)
                // Writing LoadingResult back triggers one more combine emission in which this
                // branch is skipped, so each activation result is applied once.
                _activatableCard.value = Resource.LoadingResult
            }
        }

        if (cardDetails is Resource.PagedResult) {
            cardDetails.data?.let {
                val tempCard = it.toPaymentCard()
                // A null conversion leaves the current card as it was, but the result is still
                // consumed below.
                if (tempCard != null) {
                    _currentCard.value = tempCard
                }
                _cardDetails.value = Resource.LoadingResult
            }
        }

        val isCardDetailsVisible = cardRevealed

        // The SuccessResult(null) markers written before each fetch make this true while any of
        // those fetches is in flight; the value is passed on as isLoading.
        val isSuccess =
            revealedCardDetails is Resource.SuccessResult || archiveResult is Resource.SuccessResult || activatableCard is Resource.SuccessResult ||
                    cardDetails is Resource.SuccessResult

        // Errors are checked in the listed order. The first ErrorResult that networkErrorUseCase
        // maps to a non-null value becomes the error shown, and its onError callback does nothing.
        val errorData = listOf(revealedCardDetails, archiveResult, activatableCard, cardDetails).filterIsInstance<Resource.ErrorResult<*>>()
            .firstNotNullOfOrNull {
                networkErrorUseCase.invoke(
                    result = it,
                    onError = { _, _ ->
                    }
                )?.let { error ->
                    ErrorData(error)
                }
            }

        CardRevealUiState(
            isLoading = isSuccess,
            errorData = errorData,
            card = cardInfo,
            revealedCardDetails = reveal.value,
            isCardRevealed = isCardDetailsVisible,
            isExpiryOnlyRevealed = isExpiryRevealed
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("qadq9")
    }
}
