package app.cards.di3

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.event.EventLogger
import app.card.ui.state.ArchiveAction
import app.card.ui.state.CardAction
import app.card.ui.state.CardEvent
import app.card.ui.state.NavigationEvent
import app.card.viewmodel.CardDetailsStore
import app.card.viewmodel.CardRevealUiState
import app.card.viewmodel.MerchantListViewModel
import app.card.viewmodel.MerchantUiState
import app.config3.InstantAppHelper
import app.contactless.payment.IssuerContentSource
import app.core2.ArchiveCardFlag
import app.core2.CardActivationFlag
import app.flags.usecase.FeatureFlagManager
import app.resources.BalanceStore
import app.resources.CardBalance
import app.text.ObfuscatedStrings
import cards.ui.activation.CardDetailsState
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import payment.card.model.CardConfig

/**
 * The card details screen. The card comes in the navigation arguments (its GUID and product
 * settings, as the card list and carousel put them); its balance and status are then reloaded from
 * the server. The number and security code are shown only after the user has confirmed who they
 * are: a toggle asks the screen for the biometric prompt (or, in the instant app, for the install
 * dialog), and [revealCardDetails] runs once the prompt succeeds. Also the issuer's text for the
 * card's BIN, the merchants of its program and archiving.
 */
class MyCardDetailsViewModel @Inject constructor(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val navigationSavedState: SavedStateHandle,
    private val getIssuerContentByBinUseCase: IssuerContentSource,
    private val featureFlagManager: FeatureFlagManager,
    private val logCardDetailsEventsUseCase: EventLogger,
    private val cardDetailsInteractor: CardDetailsStore,
    private val merchantInteractor: MerchantListViewModel,
) : BaseCardViewModel(context, coroutineDispatcher, logCardDetailsEventsUseCase) {

    /** The card's GUID, as CardFragment and the card list pass it. */
    val cardGuid: String = navigationSavedState.get<String>(KEY_CARD_GUID).orEmpty()

    private val productInfo: CardConfig? = navigationSavedState.get<CardConfig>(KEY_PRODUCT_INFO)

    /** True asks the screen for the biometric prompt before the details are revealed. */
    val handleCardDisplayForFullApp = MutableStateFlow(false)

    /** True asks the screen to offer the full app: the instant app can't reveal card details. */
    val handleCardDisplayForInstantApp = MutableStateFlow(false)

    val archiveCardEvent: SharedFlow<ArchiveAction> = cardDetailsInteractor.archiveEvents

    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents

    private val _cardIssuerStatement = MutableStateFlow("")
    /** The issuer's statement for the card's BIN in the device language; empty when there is none. */
    val cardIssuerStatement: StateFlow<String> = _cardIssuerStatement

    private val _cardIdContent = MutableStateFlow("")
    /** The issuer's text about the card ID for the card's BIN; empty when there is none. */
    val cardIdContent: StateFlow<String> = _cardIdContent

    val merchantUiState: StateFlow<MerchantUiState> =
        merchantInteractor.merchantUiState.stateIn(viewModelScope, SharingStarted.Eagerly, MerchantUiState())

    val cardDetailsUiState: StateFlow<CardDetailsState> = combine(
        cardDetailsInteractor.cardsDetailsDomainModel,
        featureFlagManager.getFlag<ArchiveCardFlag>(),
        featureFlagManager.getFlag<CardActivationFlag>(),
    ) { model, archiveFlag, activationFlag ->
        toScreenState(model, archiveFlag.value, activationFlag.value)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, toScreenState(null, false, false))

    /** True while the number and security code are on the screen (the window is then kept secure). */
    val isUnmasked: StateFlow<Boolean> = cardDetailsUiState
        .map { it.hasCardDetailsRevealed }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            cardDetailsInteractor.getCardData(cardGuid)
            if (cardGuid.isNotEmpty()) cardDetailsInteractor.refreshCardDetails(cardGuid)
        }
        viewModelScope.launch {
            // The merchants of the card's program: from the arguments, else from the loaded card
            // (as the screen state takes its product settings).
            val program = productInfo?.clientProgramId
                ?: cardDetailsInteractor.cardsDetailsDomainModel.mapNotNull { it.card?.productInfo?.clientProgramId }.first()
            merchantInteractor.loadMerchantList(program)
        }
        viewModelScope.launch {
            // The balance card (BalanceCard) shows what BalanceStore holds: the loaded card's balance and
            // image. The wallet buttons show what the wallets answer for the loaded card.
            cardDetailsInteractor.cardsDetailsDomainModel.mapNotNull { it.card }.collect { card ->
                checkWalletStatus(card)
                val balance = card.cardBalanceAmount?.let { String.format(Locale.getDefault(), "%.2f %s", it, card.cardBalanceCurrency.orEmpty()) }
                BalanceStore.setBalanceState(CardBalance(balance = balance ?: CardBalance().balance, cardImageUrl = card.cardProductImage.orEmpty()))
            }
        }
    }

    private fun toScreenState(model: CardRevealUiState?, archiveEnabled: Boolean, activationEnabled: Boolean): CardDetailsState {
        val card = model?.card
        val config = productInfo ?: card?.productInfo ?: CardConfig()
        val revealed = model?.isCardRevealed == true
        val defaults = CardDetailsState()
        return defaults.copy(
            hasCardDetailsRevealed = revealed,
            showUnmaskedView = revealed,
            revealedCardDetailsViewData = model?.revealedCardDetails?.takeIf { revealed },
            requestedUnmaskedCard = if (revealed) cardGuid else defaults.requestedUnmaskedCard,
            isProgressVisible = model?.isLoading == true,
            isTap2PayCard = config.isTap2PayCard,
            isSetPinEnabled = config.isSetPinEnabled,
            // The set-PIN tile hands this to Destination.SET_PIN, whose screen reads the card's GUID under aZQ.
            setPinBundle = card?.let { android.os.Bundle().apply { putString(ObfuscatedStrings.decode("aZQ"), it.cardGuid) } },
            isSamsungPayEnabled = config.isSamsungPayEnabled,
            isGooglePayEnabled = config.isGooglePayEnabled,
            isViewCardIdEnabled = config.isViewCardIdEnabled,
            isViewTransactionsEnabled = config.isViewTransactionsEnabled,
            isViewBalanceEnabled = config.isViewBalanceEnabled,
            isBillingAddressEnabled = config.isBillingAddressEnabled,
            cardHolderAgreementUrl = config.cardHolderAgreementURL,
            archiveCardIsEnabled = archiveEnabled,
            activateCardIsEnabled = activationEnabled,
            isCardActivated = card?.isCardActivated ?: true,
            cardViewData = card,
            displayCardNumber = model?.revealedCardDetails?.pan?.takeIf { revealed } ?: defaults.displayCardNumber,
        )
    }

    /** The screen's actions. */
    override fun handleCardUiEvent(event: CardEvent) {
        when (event) {
            CardAction.ToggleVisibility -> toggleVisibility()
            // The balance card's refresh icon.
            CardAction.Clicked -> viewModelScope.launch { cardDetailsInteractor.refreshCardDetails(cardGuid) }
            is CardAction.CardSelectedEvent -> viewModelScope.launch {
                cardDetailsInteractor.refreshCardDetails(event.cardGuid)
            }
            CardAction.RegisterTap2PayEvent -> cardDetailsInteractor.updateCardRegistrationStatus(cardGuid)
            is CardEvent.ArchiveCardRequested -> viewModelScope.launch {
                cardDetailsInteractor.handleArchiveOperation(event.cardGuid, event.setArchive, event.isUndo)
            }
            is ArchiveAction.SetArchived -> popBackStack.value = event.archivedValue
            is CardEvent.Back -> popBackStack.value = true
            is CardEvent.SelectWalletType -> cardDetailsUiState.value.cardViewData?.let { selectWalletType(event.walletType, it) }
            else -> handleCardEvent(event)
        }
    }

    /** Hides revealed details; otherwise asks for the user's confirmation first. */
    private fun toggleVisibility() {
        if (isUnmasked.value) {
            viewModelScope.launch { cardDetailsInteractor.hideCardDetails() }
        } else if (InstantAppHelper.isInstantApp(context)) {
            handleCardDisplayForInstantApp.value = true
        } else {
            handleCardDisplayForFullApp.value = true
        }
    }

    /** Reveals the number and security code; called once the biometric prompt has succeeded. */
    fun revealCardDetails() {
        val state = cardDetailsUiState.value
        val card = state.cardViewData ?: return
        viewModelScope.launch {
            cardDetailsInteractor.revealCardDetails(card.cardGuid, state.isTap2PayCard, card.cardExpirationDate)
        }
    }

    /** Loads the issuer's statement and card-ID text for [bin], in the device language. */
    fun getCardIssuerContent(bin: String) {
        viewModelScope.launch {
            val content = getIssuerContentByBinUseCase(bin)
            val language = Locale.getDefault().language
            _cardIssuerStatement.value = when (language) {
                Locale.FRENCH.language -> content?.issuerStatementContentFrench
                SPANISH -> content?.issuerStatementContentSpanish
                else -> null
            } ?: content?.issuerStatementContentEnglish.orEmpty()
            _cardIdContent.value = when (language) {
                Locale.FRENCH.language -> content?.cardIdContentFrench
                SPANISH -> content?.cardIdContentSpanish
                else -> null
            } ?: content?.cardIdContentEnglish.orEmpty()
        }
    }

    companion object {
        /** Argument keys, as CardFragment writes them when it opens the details. */
        val KEY_CARD_GUID: String = ObfuscatedStrings.getString("qqdqm")
        val KEY_PRODUCT_INFO: String = ObfuscatedStrings.getString("qqdqY")
        private const val SPANISH = "es"
    }
}
