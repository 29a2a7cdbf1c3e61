/*
 * Renders the card home screen: it turns view-model state into flags and picks what to show under
 * a fixed header. CardsScreen collects four flows from MyCardViewModel, derives a combined loading
 * flag and passes plain values to CardsContent. CardsContent has no state of its own apart from
 * the pull-to-refresh state. Its `when` picks a branch for loading, no account cards, empty list,
 * instant app or the normal pager, and it layers a consent sheet, promo banner, refresh indicator
 * and spinner around that branch. Every user action goes back to the view model as a CardEvent
 * through onCardEvent.
 */
package app.wallet.feature.cards.ui.activation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cards.di3.MyCardViewModel
import app.card.ui.state.CardEvent
import app.card.ui.state.CardFlowState
import cards.ui.activation.SelroRelSheet
import cards.ui.activation.NoCardRoute
import app.cards.ui.list.CardList
import app.cards.ui.list.HomeHeader
import cards.ui.activation.WalletStatus
import app.config3.InstantAppHelper
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.legal.LegalLinks
import app.promo.banner.PromoBannerState as BannerData
import app.promo.banner.PromoBanner
import app.lib.resources4.R
import app.text.StringDecoder
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography as CardTypography
import app.ui.topappbar.Spinner
import payment.card.model.CardConfig
import payment.card.model.PaymentCard

@JvmField
val NO_CARDS_MATCHING_FILTER_HOME: String =
    StringDecoder.getString("qqt3")

/**
 * Connects MyCardViewModel to CardsContent. Pull-to-refresh and card events are passed as method
 * references, so each action reaches the view model directly.
 */
@Composable
fun CardsScreen(
    viewModel: MyCardViewModel,
    modifier: Modifier = Modifier,
    onAddCard: () -> Unit
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and a new value
    // triggers recomposition of this function.
    val mainScreenState by viewModel.mainScreenUiState.collectAsStateWithLifecycle()
    val walletCasesState by viewModel.walletCasesUiState.collectAsStateWithLifecycle()
    val progress by viewModel.progress.collectAsStateWithLifecycle()
    val showSelroRelSheet by viewModel.showSelroRelSheet.collectAsStateWithLifecycle()

    // Combines the screen's own progress flag with the separate progress flow. For example,
    // progress = true with isProgressVisible = false gives isLoading = true, yet showProgress
    // stays false.
    val isLoading = mainScreenState.isProgressVisible || progress
    // Both pay-enabled arguments compare against false, so a missing focused card or missing
    // productInfo counts as enabled: null != false is true.
    CardsContent(
        modifier = modifier,
        onPullToRefresh = viewModel::handlePullToRefresh,
        isLoading = isLoading,
        showProgress = mainScreenState.isProgressVisible,
        hasNoAccountCards = mainScreenState.accountHasNoCards,
        isRefreshing = mainScreenState.isRefresh,
        tap2PayEnabled = mainScreenState.tap2PayIsEnabled,
        countryCode = mainScreenState.termsOfUseCountry,
        cards = mainScreenState.latestCardsList,
        cardPosition = mainScreenState.cardPosition,
        walletStatus = walletCasesState,
        onCardEvent = viewModel::handleCardUiEvent,
        cardIdContent = mainScreenState.cardIdContent,
        googlePayEnabled = mainScreenState.focusedCardViewData?.productInfo?.isGooglePayEnabled != false,
        samsungPayEnabled = mainScreenState.focusedCardViewData?.productInfo?.isSamsungPayEnabled != false,
        banner = mainScreenState.bannerData,
        showBanner = mainScreenState.shouldShowBanner,
        onAddCard = onAddCard,
        showSelroRel = showSelroRelSheet,
    )
}

/**
 * Stateless apart from the refresh state. Each visible branch depends only on the arguments, which
 * keeps it usable from the previews with fixed values.
 */
@Composable
fun CardsContent(
    modifier: Modifier = Modifier,
    onPullToRefresh: () -> Unit,
    isLoading: Boolean,
    showProgress: Boolean,
    hasNoAccountCards: Boolean,
    isRefreshing: Boolean,
    tap2PayEnabled: Boolean,
    countryCode: String,
    cards: List<PaymentCard>,
    cardPosition: Int,
    walletStatus: WalletStatus,
    onCardEvent: (CardEvent) -> Unit,
    cardIdContent: String,
    googlePayEnabled: Boolean,
    samsungPayEnabled: Boolean,
    banner: BannerData,
    showBanner: Boolean,
    onAddCard: () -> Unit,
    showSelroRel: Boolean,
) {
    // One remembered state is shared by the pullToRefresh modifier and the Indicator below, so the
    // drag gesture and the drawn indicator stay in step across recompositions.
    val state = rememberPullToRefreshState()
    // The context is captured here because the click lambdas below run outside composition and
    // cannot read LocalContext themselves.
    val context = LocalContext.current
    // Children of this Box are stacked in call order, so the banner and the refresh indicator are
    // drawn over the column.
    Box(
        modifier = modifier.pullToRefresh(isRefreshing, state, onRefresh = onPullToRefresh),
        contentAlignment = Alignment.TopStart,
    ) {
        // Each sheet action maps to a different CardFlowState: confirm sends Refresh, skip sends
        // Retry and dismiss sends Cancel. The two link actions open legal pages chosen by
        // countryCode.
        if (showSelroRel) {
            SelroRelSheet(
                onConfirm = { onCardEvent(CardFlowState.Refresh) },
                onSkipForNow = { onCardEvent(CardFlowState.Retry) },
                onDismiss = { onCardEvent(CardFlowState.Cancel) },
                onLearnMoreClick = { LegalLinks.openTermsUrl(context, countryCode) },
                onMarketingInfoClick = { LegalLinks.openPrivacyPolicyUrl(context, countryCode) },
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header is always visible
            Column(
                modifier = Modifier
                    .background(colorResource(R.ColorRes.layer1BackgroundColor))
                    .padding(dimensionResource(R.DimenRes.dimen_16))
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header gets the same event sink as the cards, so header actions reach the
                // view model with no extra callback.
                HomeHeader(onEvent = onCardEvent)
            }
            when {
                // Still loading and no cards yet: show an empty card list
                isLoading && cards.isEmpty() -> {
                    // The first matching branch wins. If isLoading is true and cards is empty,
                    // this branch runs even when hasNoAccountCards is true. The pager gets
                    // position -1 and no progress overlay, because the spinner at the end covers
                    // loading.
                    CardsList(
                        cards = emptyList(),
                        cardPosition = -1,
                        isProgressVisible = false,
                        walletStatus = walletStatus,
                        onCardEvent = onCardEvent,
                        countryCode = countryCode,
                        cardIdContent = cardIdContent,
                        onAddCard = onAddCard,
                        showSelroRel = showSelroRel,
                        googlePayEnabled = googlePayEnabled,
                        samsungPayEnabled = samsungPayEnabled,
                    )
                }

                // Reached only when the screen is not loading with an empty list. The tap-to-pay
                // flag only controls whether the route is enabled.
                hasNoAccountCards -> NoCardRoute(isEnabled = tap2PayEnabled)
                // Reached when loading has finished, the account has cards and the list passed in
                // is still empty.
                cards.isEmpty() -> {
                    // No cards to show: centered message
                    Box(
                        modifier = Modifier.fillMaxSize().background(colorResource(R.ColorRes.layer1BackgroundColor)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The message text is looked up by a decoded key through LocalizedStrings
                        // with the current context, not through Android string resources.
                        Text(
                            text = LocalizedStrings.getValueForKey(context, StringDecoder.getString("qqtW")).toString(),
                            modifier = Modifier.padding(horizontal = dimensionResource(R.DimenRes.dimen_16)),
                            style = CardTypography.noCardDescriptionTextStyle().copy(
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }

                else -> {
                    // Instant-app runs use the simpler CardList. It gets the selected index and
                    // disables interaction while progress is shown, but gets no country, card-id
                    // content, pay flags or add-card callback.
                    if (InstantAppHelper.isInstantApp(context)) {
                        CardList(
                            cards = cards,
                            selectedIndex = cardPosition,
                            enabled = !showProgress,
                            walletStatus = walletStatus,
                            onEvent = onCardEvent,
                        )
                    } else {
                        // The full pager path forwards every argument unchanged.
                        CardsList(
                            cards = cards,
                            cardPosition = cardPosition,
                            isProgressVisible = showProgress,
                            walletStatus = walletStatus,
                            onCardEvent = onCardEvent,
                            countryCode = countryCode,
                            cardIdContent = cardIdContent,
                            onAddCard = onAddCard,
                            showSelroRel = showSelroRel,
                            googlePayEnabled = googlePayEnabled,
                            samsungPayEnabled = samsungPayEnabled,
                        )
                    }
                }
            }
        }
        // Promo banner at the bottom, hidden while loading or refreshing
        if (showBanner && !isLoading && !showProgress && !isRefreshing) {
            // The banner needs showBanner plus none of the three busy flags. For example,
            // showBanner = true with isRefreshing = true hides it until the refresh ends.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.DimenRes.dimen_24))
            ) {
                // The outer Box fills the screen with padding, so this inner alignment puts the
                // banner at the bottom centre, inset by 24dp.
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    // A banner tap sends the analytics event first and the Dismiss event second,
                    // so the tap is recorded before the banner state changes.
                    PromoBanner(
                        state = banner,
                        onButtonClick = { onCardEvent(CardFlowState.Navigate()) },
                        onBannerClick = {
                            onCardEvent(CardEvent.AnalyticsEvent(StringDecoder.getString("qqtaq")))
                            onCardEvent(CardFlowState.Dismiss)
                        },
                    )
                }
            }
        }
        // Declared last so it draws over the header and the list.
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
    // Progress indicator while loading
    if (isLoading || showProgress) {
        // Emitted outside the Box, as a sibling in the caller's layout. From CardsScreen,
        // showProgress is already part of isLoading, so the condition there reduces to isLoading.
        Spinner()
    }
}

/**
 * Preview of the normal pager path with one card that is not activated, the banner hidden and
 * tap-to-pay off.
 */
@McwPreview
@Composable
private fun CardsPreview() {
    val cards = listOf(
        PaymentCard(
            cardGuid = StringDecoder.getString("qqtaC"),
            cardId = StringDecoder.getString("qqtay"),
            cardSKU = StringDecoder.getString("qqtaH"),
            cardUpc = StringDecoder.getString("qqtaP"),
            isCardActivated = false,
            productInfo = CardConfig()
        )
    )
    AppTheme {
        CardsContent(
            onPullToRefresh = {},
            isLoading = false,
            showProgress = false,
            hasNoAccountCards = false,
            isRefreshing = false,
            tap2PayEnabled = false,
            countryCode = StringDecoder.getString("qqta9"),
            cards = cards,
            cardPosition = 0,
            walletStatus = WalletStatus(),
            onCardEvent = {},
            cardIdContent = StringDecoder.getString("qqtan"),
            googlePayEnabled = true,
            samsungPayEnabled = true,
            banner = BannerData(),
            showBanner = false,
            onAddCard = {},
            showSelroRel = false
        )
    }
}

/**
 * Wraps CardPager in a full-size, top-aligned column with a small top margin and passes every
 * argument through unchanged. CardsContent uses it both for the loading placeholder and for the
 * loaded list.
 */
@Composable
fun CardsList(
    cards: List<PaymentCard>,
    cardPosition: Int,
    isProgressVisible: Boolean,
    walletStatus: WalletStatus,
    onCardEvent: (CardEvent) -> Unit,
    countryCode: String,
    cardIdContent: String,
    onAddCard: () -> Unit,
    showSelroRel: Boolean,
    googlePayEnabled: Boolean,
    samsungPayEnabled: Boolean,
) {
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = dimensionResource(R.DimenRes.margin_xs)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            CardPager(
                cards = cards,
                cardPosition = cardPosition,
                isProgressVisible = isProgressVisible,
                walletStatus = walletStatus,
                onCardEvent = onCardEvent,
                countryCode = countryCode,
                cardIdContent = cardIdContent,
                googlePayEnabled = googlePayEnabled,
                samsungPayEnabled = samsungPayEnabled,
                showSelroRel = showSelroRel,
                onAddCard = onAddCard,
            )
        }
    }
}

/**
 * Preview of the loaded state with one activated card. The banner is switched on and no busy flag
 * is set, so the banner gate passes and it is drawn.
 */
@McwPreview
@Composable
private fun CardsLoadedPreview() {
    val cards = listOf(
        PaymentCard(
            cardGuid = StringDecoder.getString("qqtaN"),
            cardId = StringDecoder.getString("qqtaj"),
            cardSKU = StringDecoder.getString("qqta3"),
            cardUpc = StringDecoder.getString("qqtal"),
            isCardActivated = true,
            productInfo = CardConfig()
        )
    )
    AppTheme {
        CardsContent(
            onPullToRefresh = {},
            isLoading = false,
            showProgress = false,
            hasNoAccountCards = false,
            isRefreshing = false,
            tap2PayEnabled = true,
            countryCode = StringDecoder.getString("qqtam"),
            cards = cards,
            cardPosition = 0,
            walletStatus = WalletStatus(),
            onCardEvent = {},
            cardIdContent = StringDecoder.getString("qqtaQ"),
            googlePayEnabled = true,
            samsungPayEnabled = true,
            banner = BannerData(),
            showBanner = true,
            onAddCard = {},
            showSelroRel = false
        )
    }
}
