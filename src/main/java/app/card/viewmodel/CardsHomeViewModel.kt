package app.card.viewmodel

import androidx.compose.ui.text.intl.Locale

import com.newrelic.agent.android.instrumentation.LogInstrumentation

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

import app.cards.archive.ActiveCardsRepository
import app.cards.archive.AllCardRepository
import app.cards.selection.CardErrorMapper
import app.cards.selection.HomeCardSelector
import app.cards.selection.ShouldDisplayBannerUseCase
import app.core.di3.Clearable
import app.core.di3.Resource
import app.core.di3.SessionHolder
import payment.card.model.CardConfig
import payment.card.model.PaymentCard
import app.card.model.ApiResponse
import app.card.model.Card
import app.core2.PromoBannerFlag
import app.core2.SendGiftTabFlag
import app.core2.StringSetting
import app.flags.usecase.FeatureFlagManager
import app.legal.LocationManager2
import com.app.preferences.SharedPreferenceRepository
import app.communication.data.UserPreferenceRepository as CommunicationPreferenceRepository
import app.session.ui.ErrorData
import app.promo.banner.PromoBanner
import app.text.ObfuscatedStrings

/**
 * ViewModel for the Cards Home screen.
 *
 */
@Singleton
internal class CardsHomeViewModel @Inject constructor(
    private val activeRepository: ActiveCardsRepository,
    private val allCardRepository: AllCardRepository,
    private val getCardsForHomeType: HomeCardSelector,
    private val getCardsErrorType: CardErrorMapper,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val communicationPreferenceRepository: CommunicationPreferenceRepository,
    private val shouldDisplayBannerUseCase: ShouldDisplayBannerUseCase,
    locationManager: LocationManager2,
    featureFlagManager: FeatureFlagManager,
) : CardsHomeInteractor, Clearable {

    /**
     * Current scanned card guid to navigate to, or null if none
     */
    private val _scannedCardGuid: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Tracks if we're currently refreshing the card list
     */
    private val _isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Tracks the current position in the card carousel
     */
    private val _currentPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Tracks the state of fetching a single card from the API
     */
    private val _cardDetails: MutableStateFlow<Resource<Card>> = MutableStateFlow(Resource.LoadingResult)

    // Used for the CHA flow in the cards home screen
    private val _activatableCard: MutableStateFlow<Resource<ApiResponse>> = MutableStateFlow(Resource.LoadingResult)

    /**
     * Whether comm prefs were fetched in this session.
     * Reset by [CardsHomeViewModel.onNewSession].
     */
    private var isPrefsCheckedInSession: Boolean = false

    /**
     * Whether the comm prefs sheet was already requested in this session.
     * Reset by [CardsHomeViewModel.onNewSession] and on each load.
     */
    private var hasEmittedShowSelroRel: Boolean = false

    /**
     * Tracks if we've just scanned a card and need to scroll to it.
     * When true, onPositionChanged() ignores reports of position 0.
     */
    private val _needsScrollToScanned: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Tracks whether the comm prefs sheet was confirmed, skipped or dismissed.
     * Reset on a non-refresh load.
     */
    private val _sessionDismissed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Position the carousel returns to on refresh.
     */
    private var firstPosition: Int = 0

    /**
     * Tracks if the promotional banner has been dismissed by the user.
     */
    private val _bannerDismissed: MutableStateFlow<Boolean> =
        MutableStateFlow(value = sharedPreferenceRepository.isBannerDismissed(bannerId = PromoBanner().id))

    /**
     * Combines repository flows to provide a single, stable stream of [CardsUiState].
     */
    override val cardsDomainModel: Flow<CardsUiState> = combine(
        activeRepository.activeCards,
        _scannedCardGuid,
        _currentPosition,
        _isRefreshing,
        _activatableCard,
        _needsScrollToScanned,
        locationManager.getCountryCode(),
        run {
            // Reads the promo banner flag from the source that serves its type
            val flagClass: KClass<*> = PromoBannerFlag::class
            // The flag source is chosen by comparing the class of PromoBannerFlag with each
            // supported flag type, so exactly one of these three flows feeds the combine.
            if (flagClass == SendGiftTabFlag::class) {
                featureFlagManager.firebaseRemoteConfig.purchaseFlowEnabled.mapLatest { enabled ->
                    SendGiftTabFlag(value = enabled) as PromoBannerFlag
                }
            } else if (flagClass == StringSetting::class) {
                featureFlagManager.firebaseRemoteConfig.termsOfServiceCountry.mapLatest { country ->
                    StringSetting(value = country) as PromoBannerFlag
                }
            } else {
                // When the flag list holds no PromoBannerFlag, a fresh instance is built through
                // its no-argument constructor. distinctUntilChanged then drops repeated values so
                // unchanged flags do not rerun the state mapping.
                featureFlagManager.cloudbeesRepository.flags.mapLatest { flags ->
                    flags.firstOrNull { it is PromoBannerFlag } as? PromoBannerFlag
                        ?: PromoBannerFlag::class.java.getDeclaredConstructor().newInstance()
                }
            }.distinctUntilChanged()
        },
        _bannerDismissed,
    ) { flows ->
        @Suppress("UNCHECKED_CAST")
        val cardsDomain: Resource<List<Card>> = flows[0] as Resource<List<Card>>
        // Each index matches the order of the flows passed to combine above. Adding, removing or
        // reordering a source means updating every index and cast here.
        val cardScannedGuid: String? = flows[1] as String?
        val currentPosition: Int = flows[2] as Int
        val isRefreshing: Boolean = flows[3] as Boolean
        @Suppress("UNCHECKED_CAST")
        val activatableCards: Resource<ApiResponse>? = flows[4] as Resource<ApiResponse>?
        val needsScrollToScanned: Boolean = flows[5] as Boolean
        val countryCode: String = flows[6] as String
        val promoBannerFlag: PromoBannerFlag = flows[7] as PromoBannerFlag
        val bannerDismissed: Boolean = flows[8] as Boolean

        // CHA is shown when either resource is a SuccessResult, and never during a refresh.
        val showCha: Boolean =
            (cardsDomain is Resource.SuccessResult || activatableCards is Resource.SuccessResult) && !isRefreshing

        LogInstrumentation.d(
            ObfuscatedStrings.decode("qadd"),
            ObfuscatedStrings.decode("qadG") + cardScannedGuid,
        )

        // The selector receives the raw card data together with the scanned guid. The carousel
        // positions below index into this mapped list, not into the raw data.
        val mappedCards: List<PaymentCard> = getCardsForHomeType(activeCardsResponse = cardsDomain.data, scannedCardGuid = cardScannedGuid)

        // Adjust target only when NOT scrolling to scanned card
        val newTargetPosition: Int = if (needsScrollToScanned && cardScannedGuid != null) {
            // If the scanned card is not in the list yet, the stored position is kept unchanged
            // instead of jumping.
            val scannedIndex = mappedCards.indexOfFirst { it.cardGuid == cardScannedGuid }
            if (scannedIndex >= 0) scannedIndex else currentPosition
        } else {
            // Keeps the position inside the list. For example, 3 cards and position 5 give 2, and
            // an empty list gives 0.
            currentPosition.coerceIn(0, (mappedCards.size - 1).coerceAtLeast(0))
        }

        val emptyState: Boolean = mappedCards.isEmpty()

        // The acknowledgement only runs when there are cards and the check returned a PagedResult.
        val card: PaymentCard? = if (!emptyState && activatableCards is Resource.PagedResult) {
            if (activatableCards.data?.success == true) {
                mappedCards.getOrNull(newTargetPosition)?.cardGuid?.let {
                    // The card at the target position is marked acknowledged in the repository.
                    activeRepository.updateCHAAcknowledgedStatus(cardId = it)
                }
                // Resetting to LoadingResult reruns this combine, and that later pass no longer
                // sees a successful PagedResult. This keeps the acknowledgement from repeating on
                // every later emission.
                _activatableCard.value = Resource.LoadingResult
                // The copy shows the card as acknowledged in this emission without waiting for the
                // repository flow to emit again.
                val updatedPaymentCard = mappedCards.getOrNull(newTargetPosition)?.copy(isCardActivated = true)
                updatedPaymentCard
            } else {
                mappedCards.getOrNull(newTargetPosition)
            }
        } else {
            mappedCards.getOrNull(newTargetPosition)
        }

        // Errors are mapped from the raw card resource, not from the mapped list.
        val errorData: ErrorData? = getCardsErrorType(cards = cardsDomain)
        val cardConfig: CardConfig? = card?.productInfo

        // The promo banner appears only if it was not dismissed and the flag is on. The use case
        // is evaluated only when both of those hold.
        return@combine CardsUiState(
            errorData = errorData,
            cards = mappedCards,
            accountHasNoCards = mappedCards.isEmpty(),
            productInfo = cardConfig,
            cardPosition = newTargetPosition,
            isLoading = showCha,
            isRefreshing = isRefreshing,
            currentCard = card,
            shouldShowBanner = !bannerDismissed &&
                    promoBannerFlag.value &&
                    shouldDisplayBannerUseCase(
                        promoBanner = PromoBanner(),
                        userPostal = countryCode,
                    ),
        )
    }

    /**
     * Whether the communication preferences sheet should be shown.
     *
     * False once the sheet was handled in this session, while a scanned card is pending,
     * while the active cards are not loaded or are refreshing, or when the shared preferences
     * say the sheet should not be shown.
     * True once it was emitted in this session, or when the loaded preferences have
     * email, push, SMS and marketing all disabled. Otherwise loaded preferences are
     * recorded as already configured on the server.
     */
    override val shouldShowSelroRelSheet: Flow<Boolean> = combine(
        activeRepository.activeCards,
        _scannedCardGuid,
        _isRefreshing,
        _sessionDismissed,
        communicationPreferenceRepository.selroRel,
    ) { cardsDomain, cardGuid, isRefreshing, sessionDismissed, selroRel ->
        when {
            // Block once the sheet was handled in this session
            sessionDismissed -> false

            // Don't show while a scanned card is pending
            cardGuid != null -> false

            // Keep showing once emitted in this session
            hasEmittedShowSelroRel -> true

            // Active cards unavailable or refreshing
            cardsDomain !is Resource.PagedResult || isRefreshing -> false

            // Stored preferences say the sheet should not be shown
            !sharedPreferenceRepository.shouldShowSelroRelSheet() -> false

            // User isn't opted into any preferences (email, SMS, push, or marketing)
            selroRel is Resource.PagedResult && selroRel.data != null && (
                    !selroRel.data.emailEnabled &&
                            !selroRel.data.pushEnabled &&
                            !selroRel.data.smsEnabled &&
                            !selroRel.data.marketingEnabled) -> {
                                // Setting this inside the mapping makes later emissions return
                                // true through the earlier branch. The dismissal and scanned-card
                                // checks come before that branch, so they can still hide the
                                // sheet.
                                hasEmittedShowSelroRel = true
                                true
                            }

            // User already configured preferences on the server: record it.
            // Any other scenario returns false.
            else -> {
                // The server-configured state is recorded only once preferences have actually
                // loaded. Loading and error states fall through to false without recording
                // anything.
                if (selroRel is Resource.PagedResult && selroRel.data != null) {
                    sharedPreferenceRepository.setAlreadyConfiguredOnServer()
                }
                false
            }
        }
    }.distinctUntilChanged()

    /**
     * Used for CHA flow, checks if given card exists, then decides the flow based on API response.
     */
    override suspend fun checkCardExists(guid: String): Boolean {
        // Show loading while checking
        _activatableCard.value = Resource.SuccessResult<ApiResponse>(data = null)// success with null = loading
        // Call repository
        val result = allCardRepository.checkCardExists(guid = guid)
        // Emit final result
        _activatableCard.value = result
        // Return whether card exists
        return result is Resource.PagedResult && result.data?.success == true
    }

    /**
     * Clears the scanned card and resets the carousel position.
     */
    override fun clearScannedCard() {
        // The carousel also returns to the first card, so a stale index from the scanned card is
        // not reused.
        _scannedCardGuid.value = null
        _currentPosition.value = 0
    }

    /**
     * This loads all the current active cards.
     * @param isRefresh indicates a user swiped to refresh or a new card was added
     * @param cardGuid optional card guid to scroll to after loading
     */
    override suspend fun loadCards(isRefresh: Boolean, cardGuid: String?) {
        LogInstrumentation.d(
            ObfuscatedStrings.decode("qadT"),
            ObfuscatedStrings.decode("qadJ") + cardGuid,
        )
        // While refreshing is true, CHA and the comm prefs sheet stay hidden for the rest of this
        // load.
        if (isRefresh) _isRefreshing.value = true

        // Session flags are reset only after the fetch call returns.
        activeRepository.fetchActiveCards(isRefresh = isRefresh)
        // A non-refresh load starts a new comm prefs sheet session
        if (!isRefresh) _sessionDismissed.value = false
        // Reset so the comm prefs sheet can emit again
        hasEmittedShowSelroRel = false

        // Fetch user preferences ONCE per session (tracked by isPrefsCheckedInSession)
        if (!isPrefsCheckedInSession && sharedPreferenceRepository.shouldShowSelroRelSheet()) {
            communicationPreferenceRepository.getUserPreferences()
            // This is set only after the call returns. If getUserPreferences throws, the flag
            // stays false and the next load tries again.
            isPrefsCheckedInSession = true
        }

        if (isRefresh) {
            // The position is reset before refreshing is cleared, so the first non-refreshing
            // state already carries this position.
            _currentPosition.value = firstPosition

            // Stop refreshing so we can update UI
            _isRefreshing.value = false
        }
        if (!isRefresh) {
            if (!cardGuid.isNullOrEmpty()) {
                // Scanned-card navigation happens only on non-refresh loads with a non-empty guid.
                // SessionHolder.cppCardGuid is cleared after onCardScanned returns, whether or not
                // the card was found.
                onCardScanned(cardGuid)
                SessionHolder.cppCardGuid = null
            }
        }
    }

    /**
     * Called when the user dismisses the promotional banner.
     * This hides the banner for the current session and persists dismissal in SharedPreferences.
     */
    override fun onBannerDismissed() {
        // The in-memory flow hides the banner at once. The stored flag is what seeds this flow on
        // the next construction.
        _bannerDismissed.value = true
        // Persist dismissal so the banner stays hidden across app restarts
        sharedPreferenceRepository.setBannerDismissed(bannerId = PromoBanner().id)
    }

    /**
     * This should scroll to the given card guid on home screen.
     */
    override suspend fun onCardScanned(
        cardGuid: String,
    ) {
        // Check if card exists in memory store first (optimization)
        val existingCard: Card? = activeRepository.getCard(cardId = cardGuid)
        // A card already in the memory store needs no network call.
        if (existingCard != null) {
            // Found in memory store, navigate directly
            LogInstrumentation.d(
                ObfuscatedStrings.decode("qad7"),
                ObfuscatedStrings.decode("qadM") + cardGuid,
            )
            _scannedCardGuid.value = cardGuid
            _needsScrollToScanned.value = true
            return
        }
        // Not found in memory store, trigger Loading state
        _cardDetails.value = Resource.SuccessResult<Card>(data = null)// success with null = loading
        // The fetch result is not written back to _cardDetails, so it stays at SuccessResult with
        // null data.
        val result: Resource<Card> = allCardRepository.fetchSingleCard(
            cardGUID = cardGuid,
        )
        when (result) {
            is Resource.PagedResult -> {
                // Only a loaded, non-archived card is navigated to. Archived cards, null data and
                // failed results leave the scanned guid unchanged.
                if (result.data?.isArchived == false) {
                    // The guid is set before the card is added. Until the card appears in the
                    // list, the target position falls back to the current position.
                    _scannedCardGuid.value = cardGuid
                    result.data?.let { cardData: Card ->
                        // Add resource to memory store and navigate to given card
                        activeRepository.addCard(card = cardData)
                    }
                    _needsScrollToScanned.value = true
                }
            }

            else -> Unit
        }
    }

    /**
     * Called when user confirms the communication preferences.
     * Marks the sheet as handled for this session and records the confirmation.
     */
    override fun onSelroRelConfirmed() {
        // This blocks the sheet for the session, even if the preferences still have everything
        // disabled. Only a non-refresh load clears it.
        _sessionDismissed.value = true
        sharedPreferenceRepository.recordSelroRelConfirmed()
    }

    /**
     * Called when user dismiss the comm prefs sheet.
     * Marks the sheet as handled for this session and records the dismissal.
     */
    override fun onSelroRelDismissed() {
        _sessionDismissed.value = true
        sharedPreferenceRepository.recordSelroRelDismiss()
    }

    /**
     * Called when user skips the communication preferences.
     * Marks the sheet as handled for this session and records the skip.
     */
    override fun onSelroRelSkipped() {
        _sessionDismissed.value = true
        sharedPreferenceRepository.recordSelroRelSkip()
    }


    /**
     * Resets session flags so comm prefs sheet orchestration can
     * start fresh for this new user session, and stops any pending
     * scroll to a scanned card.
     */
    override fun onNewSession() {
        // The next load fetches preferences again. _sessionDismissed is not reset here; only a
        // non-refresh load resets it.
        isPrefsCheckedInSession = false
        hasEmittedShowSelroRel = false

        // Any pending scroll is abandoned, so position reports, including 0, are stored again.
        _needsScrollToScanned.value = false
    }


    /**
     * Updates current position tracking and manages auto-scroll state.
     * Called from the carousel when position changes (user scroll or auto-scroll).
     *
     * While scrolling to a scanned card (needsScrollToScanned = true):
     * - A report of position 0 is ignored
     * - Any other position is stored and clears needsScrollToScanned
     *
     * Otherwise (needsScrollToScanned = false):
     * - Every position change is stored
     */
    override fun onPositionChanged(position: Int) {
        // This value is read only for the log line. The check below reads the flow again.
        val needsScrollToScanned = _needsScrollToScanned.value
        LogInstrumentation.d(
            ObfuscatedStrings.decode("qadW"),
            ObfuscatedStrings.decode("qadK") + position + ObfuscatedStrings.decode("qad8") + needsScrollToScanned,
        )
        // Skip position 0 while the carousel still has to scroll to the scanned card
        if (!_needsScrollToScanned.value || position != 0) {
            // While the scroll to the scanned card is pending, a report of 0 is not stored, so it
            // cannot overwrite the scanned index. The first non-zero report is stored and ends the
            // pending scroll.
            _currentPosition.value = position

            if (_needsScrollToScanned.value) {
                _needsScrollToScanned.value = false
            }
        }
    }
}
