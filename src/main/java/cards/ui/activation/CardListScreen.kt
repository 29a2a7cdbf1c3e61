/*
 * Shows the wallet's card list screen and can swap it for a FAQ flow. CardListScreen collects the
 * view model's UI state, filter tabs and current filter as lifecycle-aware state, then passes
 * plain values and method references down to CardListContent. That stateless composable picks
 * between an empty-account route and the filter row plus card list, inside a pull-to-refresh box
 * with a loading overlay. User actions go back up through the callbacks to the view model, whose
 * next emission recomposes the screen. Two previews render CardListContent with fixed cards and
 * no-op callbacks.
 */
package cards.ui.activation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.braranex.faq.presentation.navigation.FaqNavigationHost
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.core.text.LocalizedStrings
import com.app.cards.main.viewmodel.CardListViewModel
import app.card.ui.state.CardEvent
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.Spinner as LoadingSpinner
import app.core.ui.components.TopBar as TopBarScaffold
import app.session.ui.ErrorBottomSheet
import app.ui.theme.typography.AppTypography as CardTypography
import app.wallet.resources.R
import app.main.FilterState
import app.wallet.feature.main.model.CardFilterOption as FilterType
import payment.card.model.CardConfig
import payment.card.model.PaymentCard
import app.text.ObfuscatedStrings

/**
 * Keeps view model flows out of the UI below it, so CardListContent can be driven by plain values,
 * as the previews do.
 */
@Composable
fun CardListScreen(
    viewModel: CardListViewModel,
    modifier: Modifier = Modifier
) {
    val uiState by viewModel.cardListUiState.collectAsStateWithLifecycle()
    // The filter tab flow is given emptyList() as its initial value, so the filter row starts with
    // no tabs until the first emission arrives.
    val filters by viewModel.filterTabs.collectAsStateWithLifecycle(emptyList())
    val currentFilter by viewModel.currentFilter.collectAsStateWithLifecycle()
    // Held with remember rather than rememberSaveable, so the FAQ flag goes back to false when the
    // activity is recreated.
    var showFAQ by remember { mutableStateOf(false) }

    // Sits before the FAQ branch, so it stays in composition while the FAQ is shown. It gets the
    // archive event stream and the same handler that the list receives as onCardEvent.
    CollectCardEvents(
        viewModel.archiveCardEvent,
        viewModel::handleCardUiEvent
    )

    // The FAQ host replaces the list rather than overlaying it, so the list's state leaves
    // composition while the FAQ is open. The close callback clears the flag, which brings the list
    // back.
    if (showFAQ) {
        FaqNavigationHost(
            ObfuscatedStrings.getString("qqU3b"),
            { showFAQ = false }
        )
    } else {
        CardListContent(
            cards = uiState.allCardsList,
            handlePullToRefresh = viewModel::handlePullToRefresh,
            noCardsForFilterAvailable = uiState.noCardsForFilterAvailable,
            isPaginating = uiState.isPaginating,
            isRefreshing = uiState.isRefreshing,
            isLoading = uiState.isLoading,
            onFilterChanged = viewModel::onFilterChanged,
            filters = filters,
            currentFilter = currentFilter,
            tap2PayIsEnabled = uiState.tap2PayIsEnabled,
            archiveCardIsEnabled = uiState.archiveCardIsEnabled,
            accountHasNoCards = uiState.accountHasNoCards,
            onShowArchived = viewModel::showArchivedCards,
            onOpenFaq = { showFAQ = true },
            onCardEvent = viewModel::handleCardUiEvent,
            modifier = modifier
        )
    }
}

/**
 * Holds only local UI state: the pull-to-refresh state and an info-sheet flag. Everything else
 * arrives as parameters, and every user action leaves through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardListContent(
    handlePullToRefresh: () -> Unit,
    isPaginating: Boolean,
    isRefreshing: Boolean,
    isLoading: Boolean,
    tap2PayIsEnabled: Boolean,
    cards: List<PaymentCard>,
    onCardEvent: (CardEvent) -> Unit,
    archiveCardIsEnabled: Boolean,
    onShowArchived: () -> Unit,
    modifier: Modifier = Modifier,
    onFilterChanged: (FilterType) -> Unit,
    noCardsForFilterAvailable: Boolean,
    accountHasNoCards: Boolean,
    filters: List<FilterState>,
    currentFilter: FilterType,
    onOpenFaq: () -> Unit
) {
    val pullRefreshState: PullToRefreshState = rememberPullToRefreshState()
    // When true, the sheet at the bottom of the outer box is shown. Both of the sheet's callbacks
    // clear the flag.
    var showArchiveCardInfoSheet by remember {mutableStateOf(false)}
    val context : Context = LocalContext.current
    // Because remember has no keys, both strings are looked up once when this composable enters
    // composition. They are not fetched again on recomposition.
    val title = remember { LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUjW")).toString() }
    val description = remember { LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUjF")).toString() }

    TopBarScaffold(
        title = title,
        headerAlignment = HeaderAlignment.Regular,
        actions = emptyList()
    ) { paddingValues: PaddingValues ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(R.color.layer1BackgroundColor))
                .padding(paddingValues)
        ) {
            // The isRefreshing flag from the caller drives the gesture, and a pull calls
            // handlePullToRefresh. The Indicator below shares pullRefreshState and is aligned
            // inside this same box.
            Box(
                modifier = Modifier.pullToRefresh(isRefreshing, pullRefreshState, onRefresh = handlePullToRefresh)
            ) {

                Column(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.dimen_16)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The no-card route appears only when all three conditions hold. For example,
                    // with accountHasNoCards = true and archiveCardIsEnabled = true, the else
                    // branch runs, so the filter row and the list are still shown.
                    if (isLoading.not() && accountHasNoCards && archiveCardIsEnabled.not()) {
                        NoCardRoute(
                            isEnabled = tap2PayIsEnabled
                        )
                    } else {

                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = dimensionResource(R.dimen.dimen_16)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The lambda forwards the chosen FilterType unchanged to
                            // onFilterChanged.
                            WalletFilterRow(
                                onFilterSelected = { onFilterChanged(it) },
                                list = filters)


                            when {
                                // The "no cards for this filter" message is held back during
                                // loading or refreshing. For example, noCardsForFilterAvailable =
                                // true with isRefreshing = true shows no message. CardList below
                                // is composed in either case.
                                noCardsForFilterAvailable && isLoading.not() && isRefreshing.not() -> {

                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(colorResource(R.color.layer1BackgroundColor)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // LocalContext is read here at composition time, and the
                                        // text is not remembered, so it is looked up again on each
                                        // recomposition of this branch.
                                        val text: String = LocalizedStrings.getValueForKey(
                                            LocalContext.current,
                                            ObfuscatedStrings.getString("qqU3m")
                                        ).toString()
                                        val style: TextStyle =
                                            CardTypography.noCardDescriptionTextStyle()
                                                .copy(textAlign = TextAlign.Center)

                                        Text(
                                            text = text,
                                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_16)),
                                            style = style
                                        )
                                    }
                                }
                            }

                            // The onShowArchived callback is wired to the list's end-of-scroll
                            // hook. The spinner inside the list follows isPaginating, not
                            // isLoading.
                            CardList(
                                cardList = cards,
                                onEvent = onCardEvent,
                                onScrollEndReached = onShowArchived,
                                archiveEnabled = archiveCardIsEnabled,
                                filter = currentFilter,
                                showSpinner = isPaginating
                            )
                        }
                    }
                }

                // Drawn after the column, so it sits on top of the list at the top center.
                PullToRefreshDefaults.Indicator(
                    state = pullRefreshState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }


            // The full-screen spinner sits in the outer box above the refresh area. It is skipped
            // while paginating, so only the list's own spinner shows then. For example, isLoading
            // = true with isPaginating = true shows no overlay.
            if (isLoading && isPaginating.not()){
                LoadingSpinner()
            }

            if (showArchiveCardInfoSheet) {
                // The action clears the flag before calling onOpenFaq. In CardListScreen, that
                // call sets showFAQ, and the FAQ host then replaces this whole content.
                ErrorBottomSheet(
                    onDismiss = { showArchiveCardInfoSheet = false },
                    onAction = {
                        showArchiveCardInfoSheet = false
                        onOpenFaq()
                    })
            }
        }
    }
}

@JvmField
val NO_CARDS_MATCHING_FILTER_WALLET: String = ObfuscatedStrings.getString("qqUjZ")

@McwPreview
@Composable
fun CardListPreview(modifier: Modifier = Modifier) {
    // Two cards with opposite isTap2PayCard values, so both card variants render in one preview.
    val cards = listOf(
        PaymentCard(
            cardGuid = ObfuscatedStrings.getString("qqU3H"),
            cardId = ObfuscatedStrings.getString("qqU3P"),
            cardSKU = ObfuscatedStrings.getString("qqU34"),
            cardExpirationDate = ObfuscatedStrings.getString("qqU3v"),
            productInfo = CardConfig(isTap2PayCard = true)
        ),
        PaymentCard(
            cardGuid = ObfuscatedStrings.getString("qqU31"),
            cardId = ObfuscatedStrings.getString("qqU39"),
            cardSKU = ObfuscatedStrings.getString("qqU3n"),
            cardExpirationDate = ObfuscatedStrings.getString("qqU3p"),
            productInfo = CardConfig(isTap2PayCard = false)
        )
    )

    // The third FilterState argument is true only for ACTIVE, while currentFilter passed to
    // CardListContent is ALL. The row reads its list, and CardList gets currentFilter separately.
    val filters = listOf(
        FilterState(FilterType.ALL, ObfuscatedStrings.getString("qqU3U"), false),
        FilterState(FilterType.ACTIVE, ObfuscatedStrings.getString("qqU3S"), true),
        FilterState(FilterType.ARCHIVED, ObfuscatedStrings.getString("qqU3t"), false)
    )

    AppTheme {
        // With isLoading = false and accountHasNoCards = false, the filter row and list branch is
        // taken, and no overlay or empty-filter message appears.
        CardListContent(
            cards = cards,
            handlePullToRefresh = {},
            noCardsForFilterAvailable = false,
            isPaginating = false,
            isRefreshing = false,
            isLoading = false,
            onFilterChanged = {},
            filters = filters,
            currentFilter = FilterType.ALL,
            tap2PayIsEnabled = true,
            archiveCardIsEnabled = true,
            accountHasNoCards = false,
            onShowArchived = {},
            onCardEvent = {},
            onOpenFaq = {},
            modifier = modifier
        )
    }
}



@McwPreview
@Composable
fun CardListSingleItemPreview(modifier: Modifier = Modifier) {
    // A single card without tap-to-pay, to check how the list lays out one item.
    val cards = listOf(
        PaymentCard(
            cardGuid = ObfuscatedStrings.getString("qqU3i"),
            cardId = ObfuscatedStrings.getString("qqU30"),
            cardSKU = ObfuscatedStrings.getString("qqU3Z"),
            cardExpirationDate = ObfuscatedStrings.getString("qqU3e"),
            productInfo = CardConfig(isTap2PayCard = false)
        )
    )

    // Here the third argument is true only for ALL, which matches the currentFilter passed below.
    val filters = listOf(
        FilterState(FilterType.ALL, ObfuscatedStrings.getString("qqU3s"), true),
        FilterState(FilterType.ACTIVE, ObfuscatedStrings.getString("qqU3x"), false),
        FilterState(FilterType.ARCHIVED, ObfuscatedStrings.getString("qqU3X"), false)
    )

    AppTheme {
        // Same flags as the first preview, so only the card count and the tab marked by the third
        // FilterState argument differ.
        CardListContent(
            cards = cards,
            handlePullToRefresh = {},
            noCardsForFilterAvailable = false,
            isPaginating = false,
            isRefreshing = false,
            isLoading = false,
            currentFilter = FilterType.ALL,
            onFilterChanged = {},
            filters = filters,
            tap2PayIsEnabled = true,
            archiveCardIsEnabled = true,
            accountHasNoCards = false,
            onShowArchived = {},
            onCardEvent = {},
            onOpenFaq = {},
            modifier = modifier
        )
    }
}
