/*
 * Keeps the selected card filter and merges it with the interactor's card domain model and two
 * feature flags into one UI state. It also forwards user actions such as refresh, filter change,
 * archive and card selection to the interactor. A filter change updates the local StateFlow and
 * the interactor before a load is launched. The derived flows (filter tabs and UI state) stay
 * shared for 5 seconds after the last subscriber leaves. Navigation goes out through a SharedFlow
 * with no replay, so events emitted while nothing collects are dropped.
 */
package com.app.cards.main.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.event.EventLogger
import app.card.viewmodel.CardListViewModel as CardsInteractor
import app.cards.di3.BaseCardViewModel
import app.main.FilterState
import app.main.FilterTabMapper
import app.wallet.feature.main.model.CardFilterOption as CardFilter
import cards.ui.activation.CardListUiState
import app.card.ui.state.ArchiveAction
import app.card.ui.state.CardEvent
import app.card.ui.state.CardState
import app.card.ui.state.NavigationEvent2
import app.common.di.IoDispatcher
import app.core2.ArchiveCardFlag
import app.core2.SendGiftTabFlag
import app.core2.StringSetting
import app.core2.Tap2PayFlag
import app.flags.usecase.FeatureFlagManager
import payment.card.model.PaymentCard
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CardListViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    featureFlagManager: FeatureFlagManager,
    logPaginationAnalyticsUse: EventLogger,
    private val cardsInteractor: CardsInteractor,
    private val filterTabMapper: FilterTabMapper,
) : BaseCardViewModel(context, dispatcher, logPaginationAnalyticsUse) {

    private val _navigationEvents = MutableSharedFlow<NavigationEvent2>()
    val navigationEvents: SharedFlow<NavigationEvent2> = _navigationEvents

    // Starts at ACTIVE to match the filter that init passes to the interactor.
    private val _currentFilter = MutableStateFlow(CardFilter.ACTIVE)
    val currentFilter = _currentFilter.asStateFlow()

    val archiveCardEvent: SharedFlow<ArchiveAction> = cardsInteractor.archiveEvents

    // Holds an empty list until a subscriber starts collection, then maps each filter value to its
    // tab states.
    val filterTabs: StateFlow<List<FilterState>> =
        currentFilter
            .map(filterTabMapper::map)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val tap2PayFlag =
        with(featureFlagManager) {
                // Unless Tap2PayFlag is one of the two checked classes, the else branch runs. It
                // yields the first Tap2PayFlag in the cloudbees flag list, or one built with its
                // no-argument constructor when the list has none. distinctUntilChanged then drops
                // values equal to the previous one.
                when (Tap2PayFlag::class) {
                    SendGiftTabFlag::class ->
                        firebaseRemoteConfig.purchaseFlowEnabled.mapLatest {
                            SendGiftTabFlag(value = it)
                        }
                    StringSetting::class ->
                        firebaseRemoteConfig.termsOfServiceCountry.mapLatest { StringSetting(value = it) }
                    else ->
                        cloudbeesRepository.flags.mapLatest { flags ->
                            flags.filterIsInstance<Tap2PayFlag>().firstOrNull()
                                ?: Tap2PayFlag::class.java.getDeclaredConstructor().newInstance()
                        }
                }
            }
            .distinctUntilChanged() as Flow<Tap2PayFlag>

    private val archiveCardFlag =
        with(featureFlagManager) {
                // Resolves the same way as tap2PayFlag, but for ArchiveCardFlag.
                when (ArchiveCardFlag::class) {
                    SendGiftTabFlag::class ->
                        firebaseRemoteConfig.purchaseFlowEnabled.mapLatest {
                            SendGiftTabFlag(value = it)
                        }
                    StringSetting::class ->
                        firebaseRemoteConfig.termsOfServiceCountry.mapLatest { StringSetting(value = it) }
                    else ->
                        cloudbeesRepository.flags.mapLatest { flags ->
                            flags.filterIsInstance<ArchiveCardFlag>().firstOrNull()
                                ?: ArchiveCardFlag::class.java.getDeclaredConstructor().newInstance()
                        }
                }
            }
            .distinctUntilChanged() as Flow<ArchiveCardFlag>

    // combine emits only after all four flows have produced a value, so until then subscribers see
    // the default CardListUiState(). noCardsForFilterAvailable is true whenever the model's card
    // list is empty.
    val cardListUiState =
        combine(currentFilter, cardsInteractor.cardsDomainModel, tap2PayFlag, archiveCardFlag) {
                filter,
                model,
                tap2Pay,
                archiveCardFlag ->
                val isEmpty = model.cards.isEmpty()
                // Runs as a side effect on every recombination. While errorData stays set, a
                // filter or flag change reports the same error again.
                model.errorData?.let { errorData ->
                    onErrorCards(errorData.errorMessage, errorData.errorCode, model.isRefreshing)
                }
                CardListUiState(
                    isLoading = model.isLoading,
                    isRefreshing = model.isRefreshing,
                    isPaginating = model.isPaginating,
                    allCardsList = model.cards,
                    noCardsForFilterAvailable = isEmpty,
                    accountHasNoCards = model.accountHasNoCards,
                    tap2PayIsEnabled = tap2Pay.value,
                    archiveCardIsEnabled = archiveCardFlag.value,
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                CardListUiState(),
            )

    // Launched on creation so the interactor knows the starting filter before any load runs.
    init {
        // Initialize the cards interactor with the default filter
        viewModelScope.launch { cardsInteractor.setCurrentFilter(CardFilter.ACTIVE) }
    }

    /** Loads cards for the ALL filter on the IO dispatcher. */
    fun getPaginatedCards() {
        // Ignores the current filter: it always requests the first page of ALL.
        viewModelScope.launch(dispatcher) {
            cardsInteractor.loadCards(CardFilter.ALL, nextPage = false)
        }
    }

    fun handlePullToRefresh() {
        viewModelScope.launch {
            // Reloads the first page of whichever filter is selected, flagged as a refresh.
            cardsInteractor.loadCards(_currentFilter.value, nextPage = false, isRefresh = true)
        }
    }

    override fun handleCardEvent(event: CardEvent) {
        // Each event gets its own coroutine, so calls do not block the caller and may finish out
        // of order.
        viewModelScope.launch {
            when (event) {
                is CardState.CardLoaded -> {
                    navigateToCardDetails(event.card)
                }

                is CardEvent.ArchiveCardRequested -> {
                    // The nested launch lets the archive operation run on its own in
                    // viewModelScope, so the outer coroutine does not wait for it.
                    viewModelScope.launch {
                        cardsInteractor.handleArchiveOperation(
                            event.cardGuid,
                            event.setArchive,
                            event.isUndo,
                        )
                    }
                }

                else -> {
                    // Events other than card selection and archive requests fall through to the
                    // base class.
                    super.handleCardEvent(event)
                }
            }
        }
    }

    fun navigateToCardDetails(card: PaymentCard) {
        viewModelScope.launch(dispatcher) {
            // Runs on the IO dispatcher. With no buffer, emit waits until every current collector
            // has received the event.
            _navigationEvents.emit(NavigationEvent2.ShowCardDetails(card, card.productInfo))
        }
    }

    /** Handles filter change and load cards */
    fun onFilterChanged(newFilter: CardFilter) {
        // Selecting the filter already shown does nothing, so it triggers no reload.
        if (_currentFilter.value == newFilter) return
        _currentFilter.value = newFilter
        // The interactor is told the filter before the load is launched, so the load sees the new
        // value.
        cardsInteractor.setCurrentFilter(newFilter)
        viewModelScope.launch { cardsInteractor.loadCards(newFilter) }
    }

    fun showArchivedCards() {
        viewModelScope.launch {
            // Requests the next page of the currently selected filter, whatever that filter is.
            cardsInteractor.loadCards(filter = _currentFilter.value, nextPage = true)
        }
    }
}
