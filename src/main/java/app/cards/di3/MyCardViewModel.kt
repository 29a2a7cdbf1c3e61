package app.cards.di3

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.event.EventLogger
import app.card.ui.state.CardDetailState
import app.card.ui.state.CardEvent
import app.card.ui.state.CardFlowState
import app.card.ui.state.CardState
import app.card.viewmodel.CardsHomeInteractor
import app.contactless.payment.IssuerContentSource
import app.core2.StringSetting
import app.core2.Tap2PayFlag
import app.di.component.CardGuidReceiver
import app.flags.usecase.FeatureFlagManager
import cards.ui.activation.HomeScreenState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home screen's card carousel: the newest active cards (CardsHomeInteractor), the card in
 * focus with the issuer's card-ID text for its BIN and its wallet buttons, the promotion banner,
 * the communication preferences sheet, and where a tap on a card leads. A card GUID that arrives
 * from outside (a card link) is loaded and scrolled to.
 */
class MyCardViewModel @Inject constructor(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val cardDetailsResponseListenerImpl: CardGuidReceiver,
    featureFlagManager: FeatureFlagManager,
    logPaginationAnalyticsUseCase: EventLogger,
    private val cardsHomeInteractor: CardsHomeInteractor,
    private val getIssuerContentByBinUseCase: IssuerContentSource,
) : BaseCardViewModel(context, coroutineDispatcher, logPaginationAnalyticsUseCase) {

    /** Whether the fragment already asked for the first load; kept across view re-creation. */
    val hasLoaded = MutableStateFlow(false)

    private val _navigationEvents = MutableSharedFlow<CardDetailState>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<CardDetailState> = _navigationEvents

    /** The issuer's card-ID text for the focused card's BIN; null when it has none. */
    private val cardIdContent = MutableStateFlow<String?>(null)

    val mainScreenUiState: StateFlow<HomeScreenState> = combine(
        cardsHomeInteractor.cardsDomainModel,
        featureFlagManager.getFlag<Tap2PayFlag>(),
        featureFlagManager.getFlag<StringSetting>(),
        cardIdContent,
    ) { model, tap2Pay, termsCountry, idContent ->
        val defaults = HomeScreenState()
        defaults.copy(
            isRefresh = model.isRefreshing,
            latestCardsList = model.cards,
            isProgressVisible = model.isLoading,
            accountHasNoCards = model.accountHasNoCards,
            cardPosition = model.cardPosition,
            tap2PayIsEnabled = tap2Pay.value,
            termsOfUseCountry = termsCountry.value,
            focusedCardViewData = model.currentCard,
            cardIdContent = idContent ?: defaults.cardIdContent,
            shouldShowBanner = model.shouldShowBanner,
            bannerData = model.bannerData,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeScreenState())

    val showSelroRelSheet: StateFlow<Boolean> =
        cardsHomeInteractor.shouldShowSelroRelSheet.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            cardDetailsResponseListenerImpl.cardGuid.collect { guid -> cardsHomeInteractor.loadCards(cardGuid = guid) }
        }
        viewModelScope.launch {
            mainScreenUiState.map { it.focusedCardViewData?.cardBin }.distinctUntilChanged().collect { bin ->
                cardIdContent.value = bin?.takeIf { it.isNotEmpty() }
                    ?.let { getIssuerContentByBinUseCase(it)?.cardIdContentEnglish }
            }
        }
        viewModelScope.launch {
            // The wallet buttons under the carousel are for the focused card.
            mainScreenUiState.mapNotNull { it.focusedCardViewData }.distinctUntilChangedBy { it.cardGuid }.collect(::checkWalletStatus)
        }
    }

    /** The first load; [cardGuid] (from a card link) is scrolled to once the cards are in. */
    fun getPaginatedCards(cardGuid: String?) {
        viewModelScope.launch { cardsHomeInteractor.loadCards(isRefresh = false, cardGuid = cardGuid) }
    }

    /** Reloads the cards from the first page. */
    fun refreshCards() {
        viewModelScope.launch { cardsHomeInteractor.loadCards(isRefresh = true) }
    }

    fun handlePullToRefresh() = refreshCards()

    /** The carousel's actions. */
    override fun handleCardUiEvent(event: CardEvent) {
        when (event) {
            is CardState.CardLoaded -> _navigationEvents.tryEmit(CardDetailState.CardDetailLoaded(event.card, event.card.productInfo))
            is CardFlowState.CardDetails -> _navigationEvents.tryEmit(CardDetailState.CardDetailLoaded(event.card, event.card.productInfo))
            is CardFlowState.SelectIndex -> cardsHomeInteractor.onPositionChanged(event.index)
            is CardFlowState.SelectCard -> viewModelScope.launch { cardsHomeInteractor.onCardScanned(event.cardGuid) }
            is CardFlowState.Navigate -> _navigationEvents.tryEmit(CardDetailState.Empty)
            CardFlowState.Dismiss -> cardsHomeInteractor.onBannerDismissed()
            CardFlowState.Refresh -> cardsHomeInteractor.onSelroRelConfirmed()
            CardFlowState.Retry -> cardsHomeInteractor.onSelroRelSkipped()
            CardFlowState.Cancel -> cardsHomeInteractor.onSelroRelDismissed()
            is CardEvent.SelectWalletType -> mainScreenUiState.value.focusedCardViewData?.let { selectWalletType(event.walletType, it) }
            else -> handleCardEvent(event)
        }
    }
}
