/*
 * Shows an order history list under a top app bar, and swaps it for an FAQ navigation host when
 * the user asks for support. OrderHistoryRoute owns only the FAQ toggle and hands everything else
 * to OrderHistoryContent. That function builds the back and support bar actions, watches the
 * list's scroll position, and routes each navigation choice through one AppRoute callback. Support
 * takes two steps: the bar's support icon opens a bottom sheet, and the sheet's primary button
 * calls onSupport, which flips the route into the FAQ host. Titles and labels come from
 * LocalizedStrings lookups keyed by getString values.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat

import com.braranex.faq.presentation.navigation.FaqNavigationHost

import kotlinx.coroutines.flow.filter

import app.core.shopping.R.Drawables
import app.core.shopping.R.Strings
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.LoadResult
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderItem
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.StatusViewData
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.AppRoute
import app.core.text.LocalizedStrings
import app.core.preview.McwPreview
import app.session.ui.R.DrawableIds
import app.session.ui.UiState
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.TopBarConfig
import app.core.ui.topappbar.TopAppBarScaffold as TopBarScaffold
import app.ui.theme.typography.AppTypography as TextStyles
import app.lib.resources4.R.ColorRes

import app.text.ObfuscatedStrings

/**
 * Screen for displaying the user's order history; shows the FAQ navigation host
 * instead while support is open.
 */
@Composable
fun OrderHistoryRoute(
    isLoading: Boolean,
    showSummary: Boolean,
    orders: List<OrderItem>,
    onNavigate: (AppRoute) -> Unit,
    modifier: Modifier = Modifier,
    title: String?
) {
    // Held with remember, so the FAQ flag lasts only as long as this composition and starts false
    // each time the route enters it.
    var showFaqScreen by remember { mutableStateOf(false) }

    if (showFaqScreen) {
        // The close callback clears the flag, so the next recomposition shows the order list
        // again.
        FaqNavigationHost(
            ObfuscatedStrings.getString("q6JND"),
            { showFaqScreen = false }
        )
    } else {
        // Decoupled List UI
        OrderHistoryContent(
            modifier = modifier,
            isLoading = isLoading,
            showSummary = showSummary,
            orders = orders,
            onEvent = onNavigate,
            onSupport = { showFaqScreen = true },
            title = title
        )
    }
}

/**
 * Keeps only the sheet and end-of-list flags; the caller decides what each AppRoute does, and
 * onSupport is reached only from the bottom sheet's primary button.
 */
@Composable
fun OrderHistoryContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showSummary: Boolean,
    orders: List<OrderItem>,
    onEvent: (AppRoute) -> Unit,
    onSupport: () -> Unit,
    title: String?
) {
    // Used for the localized text lookups and to resolve the back icon's tint color.
    val context = LocalContext.current

    // Set by the support icon and cleared by each of the sheet's three callbacks before anything
    // else runs.
    var showBottomSheet by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // Starts true and is only ever set to false, once the last order scrolls into view; CartList
    // receives its negation as paginating.
    var isViewportEmpty by remember { mutableStateOf(true) }

    val backTexts = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JN0")).toString()

    val supportTexts = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JNZ")).toString()

    // Keyed only on the text, so the action list is rebuilt when the description changes, not when
    // onEvent or context change.
    val backActions = remember(backTexts) {
        listOf(
            TopBarConfig.AppBarAction(
                icon = Drawables.back_arrow,
                contentDescription = backTexts,
                onClick = { onEvent(AppRoute.Home) },
                tint = Color(ContextCompat.getColor(context, ColorRes.iconColor))
            )
        )
    }

    // The support icon opens the bottom sheet rather than navigating; Color.Unspecified leaves the
    // drawable's own colors.
    val supportActions = remember(supportTexts) {
        listOf(
            TopBarConfig.AppBarAction(
                icon = DrawableIds.ic_support,
                contentDescription = supportTexts,
                onClick = { showBottomSheet = true },
                tint = Color.Unspecified
            )
        )
    }

    // Detect the "End of List" using snapshotFlow
    LaunchedEffect(listState, orders.size) {
        // We use snapshotFlow to listen to scroll changes
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filter { lastVisibleIndex -> lastVisibleIndex == orders.size - 1 }
            .collect {
                // Reached when the last visible index equals orders.size - 1. With 5 orders that
                // target is index 4. With no orders it is -1, which neither a null nor a real
                // index matches, so nothing fires. The effect restarts when orders.size changes,
                // and snapshotFlow emits only changed values, so this runs once per arrival at the
                // end.
                isViewportEmpty = false
                // Close is sent on every such arrival, not only the first.
                onEvent(AppRoute.Close)
            }
    }
    // A null title falls back to a localized lookup.
    TopBarScaffold(
        title = title ?: LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JNe")).toString(),
        modifier = modifier,
        headerAlignment = HeaderAlignment.CenterAligned,
        startActions = backActions,
        endActions = supportActions,
        titleTextStyle = TextStyles.noCardHeaderTextStyle()
    ) { paddingValues ->

        Box(modifier = Modifier.padding(paddingValues)) {
            // showSummary drives the refreshing flag, and paginating turns true after the end of
            // the list has been seen.
            CartList(
                loading = isLoading,
                refreshing = showSummary,
                state = listState,
                orders = orders,
                onEvent = onEvent,
                paginating = !isViewportEmpty
            )

        }
    }

    // The link button closes the sheet and navigates to Support with a localized argument; the
    // primary button closes it and opens the FAQ host through onSupport.
    if (showBottomSheet) {
        ShowBottomSheet(
            onDismiss = { showBottomSheet = false },
            onLinkClick = {
                showBottomSheet = false

                onEvent(
                    AppRoute.Support(
                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JNx")).toString())
                )
            },
            onPrimaryClick = {
                showBottomSheet = false
            onSupport()
        })
    }
}

@McwPreview
@Composable
fun OrderHistoryPreview() {
    // The preview feeds a single sample order with a completed, successful status into the content
    // directly, skipping the FAQ toggle.
    val statusMsg = ObfuscatedStrings.getString("q6Jjc")
    val mockData = OrderItem(
        ObfuscatedStrings.getString("q6JjV"),
        ObfuscatedStrings.getString("q6Jj6"),
        ObfuscatedStrings.getString("q6JjN"),
        50.0,
        ObfuscatedStrings.getString("q6Jjj"),
        true,
        StatusViewData(statusMsg, LoadResult.Success, isComplete = true),
        ObfuscatedStrings.getString("q6Jja"),
        ObfuscatedStrings.getString("q6Jjq")
    )
    // Only error is given, so isLoading takes UiState's default.
    val uiState = UiState<List<OrderItem>>(
        error = ObfuscatedStrings.getString("q6Jj3")
    )

    OrderHistoryContent(
        modifier = Modifier,
        isLoading = uiState.isLoading,
        showSummary = false,
        orders = listOf(mockData),
        onEvent = {},
        onSupport = {},
        title = stringResource(Strings.order_history)
    )
}

private val ORDER_HISTORY = ObfuscatedStrings.getString("q6JNt")
private val BACK = ObfuscatedStrings.getString("q6JN2")
private val ORDER_HISTORY_SUPPORT_LABEL = ObfuscatedStrings.getString("q6JN5")
