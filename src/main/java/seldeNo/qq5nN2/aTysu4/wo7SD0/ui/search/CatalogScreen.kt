/*
 * Shows a searchable product catalog for the shopping flow. CatalogScreen collects the view
 * model's catalog state and draws a top bar with an orders action. It then shows SearchBar when
 * the purchase flow is enabled, or a centred message when it is not, with an error view and a
 * loading spinner layered over either. SearchBar keeps the query and focus state from SearchField,
 * filters the offers by title, and hands the result to SearchResults. SearchResults draws a
 * single-column list while a query is typed and a two-column grid otherwise. Product clicks and
 * search text are reported to the view model as UiState events.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.text.PromoConfig
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.mobile.shopping.ui.viewmodel.ShoppingCatalogViewModel
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout.GiftCardsState
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.UiState
import app.core.resources.R
import app.core.ui.topappbar.TopBar
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.SpinnerComponents
import app.ui.topappbar.TopBarConfig
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.text.ObfuscatedStrings

/**
 * Preview with two sample offers; the callbacks do nothing, so it only exercises layout.
 */
@Composable
@Preview
fun CatalogPreview() {
    val dummyCards = listOf(
        ProductOffer(ObfuscatedStrings.getString("q6JEE"), ObfuscatedStrings.getString("q6JEo"), ObfuscatedStrings.getString("q6JEg"),
            ObfuscatedStrings.getString("q6JEm"), 200, 100, emptyList(), true, ObfuscatedStrings.getString("q6JEQ"), ObfuscatedStrings.getString("q6JE3"), ObfuscatedStrings.getString("q6JEl")),
        ProductOffer(ObfuscatedStrings.getString("q6JEL"), ObfuscatedStrings.getString("q6JEC"), ObfuscatedStrings.getString("q6JEy"),
            ObfuscatedStrings.getString("q6JEH"), 200, 100, emptyList(), true, ObfuscatedStrings.getString("q6JEP"), ObfuscatedStrings.getString("q6JEf"), ObfuscatedStrings.getString("q6JEY"))
    )
    val giftCardsState = GiftCardsState(giftCards = dummyCards, isPurchaseFlowEnabled = true)

    val focusRequester = remember { FocusRequester() }
    val query = remember { mutableStateOf(TextFieldValue(ObfuscatedStrings.getString("q6JEv"))) }
    val isFocused = remember { mutableStateOf(false) }
    // Drives SearchState with hoisted query and focus values that are updated through the two
    // lambdas; its return value is not used.
    SearchState(focusRequester, query.value, isFocused.value, { query.value = it }, { isFocused.value = it })

    SearchBar(giftCardsState.giftCards, Modifier, {}, {})
}
@Composable
private fun SearchResults(
    filteredCards: List<ProductOffer>,
    onProductClick: (ProductOffer) -> Unit,
    isSearching: Boolean
) {
    // Remembered outside the branch, so the grid's scroll position survives switching to the list
    // and back while SearchResults stays in composition.
    val gridState = rememberLazyGridState()
    // A non-blank query selects the list layout; an empty or blank query selects the grid.
    if (isSearching) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.DimenRes.dimen_16)),
        ) {
            // productCode must be unique within filteredCards, because lazy layouts reject
            // duplicate keys.
            items(filteredCards, key = { it.productCode }) { card ->
                LazyListItemContent(
                    items = listOf(card),
                    onNavigateToDetails = onProductClick,
                )(this, 0)
            }
        }
    } else {
        // Fixed(2) always gives two columns, with a 12dp gap both across and down.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize(), gridState,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.dimen_12)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.DimenRes.dimen_12))
        ) {
            items(filteredCards, key = { it.productCode }) { card ->
                LazyGridItemContent(
                    items = listOf(card),
                    onNavigateToDetails = onProductClick,
                )(this, 0)
            }
        }
    }
}

@Composable
private fun SearchBar(
    giftCards: List<ProductOffer>,
    modifier: Modifier = Modifier,
    onProductClick: (ProductOffer) -> Unit,
    onUiEvent: (String) -> Unit = {},
) {
    // The holder returned here supplies the query, focus flag, focus requester and change handlers
    // used below; onSearch forwards the text to onUiEvent.
    val searchFieldState = SearchField(onSearch = { onUiEvent(it) })

    // Keyed on the query text, the card list and focus, so the filter is rebuilt when any of them
    // changes. Example: titles "Alpha" and "Beta" with query "al" give only "Alpha", because the
    // match is a case-insensitive contains. A blank query on an unfocused field gives all cards.
    val filteredCards by remember(searchFieldState.query.text, giftCards, searchFieldState.isFocused) {
        derivedStateOf {
            // A focused field with no query shows nothing until the user types
            when {
                searchFieldState.query.text.isNotBlank() ->
                    giftCards.filter { it.title.contains(searchFieldState.query.text, ignoreCase = true) }

                searchFieldState.query.text.isBlank() && searchFieldState.isFocused -> emptyList()
                else -> giftCards
            }
        }
    }

    val context = LocalContext.current
    // Read once and remembered, whereas the description and hint below are looked up again on
    // every recomposition.
    val searchPlaceHolder = remember {
        PromoConfig.getValueForKey(
            context,
            ObfuscatedStrings.getString("q6JlE")
        ).toString()
    }
    val focusRequester = searchFieldState.focusRequester
    val searchFieldDesc =
        PromoConfig.getValueForKey(
            context,
            ObfuscatedStrings.getString("q6JlY")
        ).toString()
    val searchFieldHint =
        PromoConfig.getValueForKey(
            context,
            ObfuscatedStrings.getString("q6JlL")
        ).toString()


    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = R.DimenRes.dimen_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Losing focus is reported through onReaction, which is wired to the holder's onUnfocused.
        SearchTextField(
            query = searchFieldState.query,
            onQueryChange = searchFieldState::onQueryChange,
            placeholder = searchPlaceHolder,
            onFocus = searchFieldState::onFocused,
            onReaction = searchFieldState::onUnfocused,
            focusRequester = focusRequester,
            searchFieldDesc = searchFieldDesc,
            placeHolderDes = searchFieldHint,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_20)))

        // With no offers at all, nothing is drawn under the field, not even the empty-result row.
        if (giftCards.isNotEmpty()) {
            // A typed query that matches no title shows SearchRow in place of the results. A
            // focused, blank field also yields an empty list, but it reaches SearchResults and
            // draws an empty grid.
            if (searchFieldState.query.text.isNotBlank() && filteredCards.isEmpty()) {
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(top = dimensionResource(R.DimenRes.dimen_40)),
                    contentAlignment = Alignment.TopStart
                ) {
                    SearchRow()
                }
            } else {
                SearchResults(
                    filteredCards = filteredCards,
                    onProductClick = onProductClick,
                    isSearching = searchFieldState.query.text.isNotBlank()
                )
            }
        }
    }
}

@Composable
fun CatalogScreen(
    modifier: Modifier = Modifier,
    viewModel: ShoppingCatalogViewModel = hiltViewModel(),
    onProductClick: (ProductOffer) -> Unit,
    onOrdersClick: () -> Unit,
    onBack: () -> Unit
) {
    // Collects the state flow only while the lifecycle is at least STARTED, and recomposes on each
    // new value.
    val giftCardUiState by viewModel.catalogListState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val catalogTitle =
        remember {
            PromoConfig.getValueForKey(
                context,
                ObfuscatedStrings.getString("q6Jlz")
            ).toString()
        }
    val ordersTitle =
        remember {
            PromoConfig.getValueForKey(
                context,
                ObfuscatedStrings.getString("q6JlO")
            ).toString()
        }
    // Keyed on the label and onOrdersClick, so the actions are rebuilt when either changes. A null
    // ordersCtaButton falls back to ordersTitle.
    val topBarActions = remember(
        giftCardUiState.abTestComponentViewData.ordersCtaButton,
        ordersTitle,
        onOrdersClick
    ) {
        // A single action that pairs the label with the receipt icon and the orders callback.
        listOf(
            TopBarConfig.ActionButtonData(
                giftCardUiState.abTestComponentViewData.ordersCtaButton
                    ?: ordersTitle,
                app.core.shopping.R.Drawables.ic_receipt,
                onOrdersClick,
            )
        )
    }
    TopBar(
        title = catalogTitle,
        headerAlignment = HeaderAlignment.Regular,
        leadingActions = emptyList(),
        actions = topBarActions,
        onBackClick = onBack,
    ) { paddingValues ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // When the purchase flow is disabled, the search UI is replaced by a full-size centred
            // message on the layer-one background.
            if (giftCardUiState.isPurchaseFlowEnabled) {
                // A click first reports UiState.CardState to the view model and then calls the
                // caller's onProductClick. Search text is wrapped in UiState.SearchState.
                SearchBar(giftCards = giftCardUiState.giftCards,
                    onProductClick = {
                        viewModel.onUiEvent(UiState.CardState(it))
                        onProductClick(it)
                    }, onUiEvent = { viewModel.onUiEvent(UiState.SearchState(it)) })
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = colorResource(id = R.ColorRes.layer1BackgroundColor)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Looked up on every recomposition of this branch, since it is not remembered.
                    val promoMessage =
                        PromoConfig.getValueForKey(
                            context,
                            ObfuscatedStrings.getString("q6Jl7")
                        ).toString()
                    Text(
                        text = promoMessage,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(
                                id = R.DimenRes.dimen_16
                            )
                        ),
                        style = AppTextStyles.noCardDescriptionTextStyle().copy(
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            val error = giftCardUiState.error
            // The error view appears only when the error is non-blank and equals one specific
            // configured string; any other error text shows nothing here.
            if (!error.isNullOrBlank() && error == ObfuscatedStrings.getString(
                    "q6Jl8"
                )
            ) {
                // The error view's click is passed straight to the view model's onUiEvent.
                ErrorView(onClick = viewModel::onUiEvent)
            }
            // Drawn after the content inside the same Box, so the spinner sits on top of the
            // search UI or the message. The transparent background lets that content stay visible
            // underneath.
            if (giftCardUiState.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.Transparent
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    SpinnerComponents()
                }
            }
        }
    }
}
