/*
 * Builds the gift card flow as a Compose navigation graph and provides helpers that launch system
 * intents for sharing and opening links. GiftCardNavHost picks a start destination from its type
 * argument and reports every destination change to its caller. It registers one composable per
 * route. Each of these gets a Hilt view model, collects its state with lifecycle awareness and
 * turns view model actions into navigation or intents. The terms screen hands a boolean back to
 * the entry beneath it through that entry's savedStateHandle. Links from the terms screen go
 * through handleDeepLink, which sends them to an external activity or to the in-graph PDF viewer.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.core.shopping.TermsContent
import com.shop.checkout.feature.presentation.search.CheckoutStepSerializer
import com.shop.checkout.feature.presentation.search.ActionRow
import com.shop.checkout.feature.presentation.search.ClickableIcon
import com.shop.checkout.feature.presentation.search.ContentPlaceholder
import com.shop.checkout.feature.presentation.search.EmptyStateSerializer
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer
import app.mobile.shopping.ui.viewmodel.ShoppingCardDetailsViewModel
import app.mobile.shopping.ui.viewmodel.GooglePayCheckoutViewModel2
import app.mobile.shopping.ui.viewmodel.OrderHistoryViewModel
import app.mobile.shopping.ui.viewmodel.BaseFragment
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.ReviewScreenEffect
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.AppRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.SubmitOrderRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.CheckoutRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.GiftCardUiEvent
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.PaymentRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.WebLinkRoute
import app.core.text.LocalizedStrings
import app.session.ui.NavTransitions
import app.session.ui.HandleCommonUiActions
import app.session.ui.PdfViewerScreen
import app.session.ui.showWarning
import app.text.ObfuscatedStrings

private val MAILTO_ = ObfuscatedStrings.getString("q6JqU")
private val TEL_ = ObfuscatedStrings.getString("q6JqS")
val UNABLE_TO_SHARE_GIFT_CARD = ObfuscatedStrings.getString("q6Jq2")

/**
 * Builds an intent whose action, MIME type and extra key are strings looked up by key, and puts
 * the URL in that extra. It then wraps the intent in a chooser with a looked-up title, so the user
 * picks the target app. The GiftCardDraft route validates the URL with URLUtil before calling
 * this, but the LegalNotice route passes its link as received.
 */
fun shareEgiftCard(context: Context, egiftURL: String) {
    val sendIntent: Intent = Intent(ObfuscatedStrings.getString("q6J6V")).apply {
        type = ObfuscatedStrings.getString("q6J66")
        putExtra(ObfuscatedStrings.getString("q6J6N"), egiftURL)
    }

    val shareIntent = Intent.createChooser(sendIntent, ObfuscatedStrings.getString("q6J6j"))
    context.startActivity(shareIntent)
}

/**
 * Routes a link by its prefix, comparing it against two strings looked up by key. The first prefix
 * opens a chooser (with a null title) around a data intent for the parsed Uri. The second starts
 * its intent directly. Any other string is treated as a document address and is opened inside this
 * graph as a SourceUrl route.
 */
private fun handleDeepLink(string: String, context: Context, navController: NavHostController) {
    if (string.startsWith(ObfuscatedStrings.getString("q6J63"))) {
        context.startActivity(
            Intent.createChooser(
                Intent(ObfuscatedStrings.getString("q6J6l"), Uri.parse(string)), null
            )
        )
    } else if (string.startsWith(ObfuscatedStrings.getString("q6J6E"))) {
        context.startActivity(Intent(ObfuscatedStrings.getString("q6J6o"), Uri.parse(string)))
    } else {
        // This is the fall-through case, so any link that matches neither prefix ends up in
        // PdfViewerScreen.
        navController.navigate(SourceUrl(string))
    }
}

/**
 * Hosts the whole flow. onClose is called by many handlers before they navigate, onDismiss only by
 * the draft screen's Cancel effect, and onBack only when the order history screen has nothing to
 * pop back to.
 */
@Composable
fun GiftCardNavHost(onBack: () -> Unit, onNavDestinationChanged: (destinationName: String) -> Unit, onDismiss: () -> Unit, onClose: () -> Unit, type: String) {
    // If type equals the looked-up string, the flow opens on the order history route
    // (LegalNotice). Any other value, including an empty string, opens the catalog.
    val startDestination: Destination =
        if (type == ObfuscatedStrings.getString("q6JqO")) LegalNotice else ScamWarningDestination
    val navController = rememberNavController()
    // Keyed on navController, so the listener is registered once per controller rather than on
    // every recomposition. A destination without a route is reported as a fixed looked-up name.
    LaunchedEffect(navController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onNavDestinationChanged(destination.route ?: ObfuscatedStrings.getString("q6JfV"))
        }
    }
    // A no-op lambda remembered per controller. Its identity stays stable, so it can serve both as
    // a screen callback that does nothing and as a key for the builder below without forcing a
    // rebuild.
    val onBackEmpty: () -> Unit = remember(navController) { {} }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
        enterTransition = NavTransitions.enterFromRight,
        exitTransition = NavTransitions.exitToLeft,
        popEnterTransition = NavTransitions.enterFromLeft,
        popExitTransition = NavTransitions.exitToRight,
        builder = remember<NavGraphBuilder.() -> Unit>(
            navController,
            onClose,
            onBackEmpty,
            onDismiss,
            onBack
        ) {
            {
                // Catalog screen. Both clicks call onClose first. A product click navigates to the
                // clicked object itself as the route.
                composable<ScamWarningDestination> {
                    CatalogScreen(
                        onProductClick = {
                            onClose()
                            navController.navigate(it)
                        },
                        onOrdersClick = {
                            onClose()
                            navController.navigate(LegalNotice)
                        },
                        onBack = onBackEmpty
                    )
                }
                composable<ProductOffer> {
                    val viewModel: ShoppingCardDetailsViewModel = hiltViewModel()
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    // Flag written by the terms screen when it is closed
                    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                    // Reads a boolean StateFlow from this entry's own savedStateHandle, with a
                    // default of false. The flow is null when there is no current entry.
                    val acceptedFlow = savedStateHandle?.getStateFlow(ObfuscatedStrings.getString("q6Jq8"), false)
                    // Without a flow, the screen falls back to a plain state holding false, so the
                    // terms are shown as not accepted.
                    val termsAcceptedState = acceptedFlow?.collectAsStateWithLifecycle() ?: mutableStateOf(false)
                    val termsAccepted by termsAcceptedState
                    val tag = ObfuscatedStrings.getString("q6Jqh")
                    // These debug lines log the flag value and whether the flow and the handle
                    // were missing.
                    Log.d(tag, ObfuscatedStrings.getString("q6JqF") + termsAccepted)
                    Log.d(tag, ObfuscatedStrings.getString("q6Jqb") + (acceptedFlow == null))
                    Log.d(tag, ObfuscatedStrings.getString("q6JqR") + (savedStateHandle == null))

                    ProductOfferScreen(
                        uiState,
                        onBack = { navController.popBackStack() },
                        isTermsAccepted = termsAccepted,
                        onItemSelected = { viewModel.onUiEvent(GiftCardUiEvent.ItemSelected(it)) },
                        onTermsClick = {
                            navController.navigate(
                                SearchTerm(uiState.data?.shoppingCardItem?.termsAndConditions.toString())
                            )
                        },
                        onClose = onBackEmpty
                    )

                    // Every action triggers onClose first. The two checkout route types then
                    // navigate to the payload they carry.
                    viewModel.uiActions.HandleCommonUiActions({ action ->
                        onClose()
                        when (action) {
                            is CheckoutRoute.ShoppingCheckoutRoute -> navController.navigate(action.shoppingCheckout)
                            is CheckoutRoute.SubmitDetailsRoute -> navController.navigate(action.submitOrderDetailsData)
                        }
                    })
                }
                composable<GiftDraft> {
                    val viewModel: GooglePayCheckoutViewModel2 = hiltViewModel()
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    val googlePlayState by viewModel.googlePlayState.collectAsStateWithLifecycle()
                    // The flag is read through .value and passed to the screen as
                    // termsOfUseCountry.
                    val termsOfUseCountryFlag by viewModel.termsOfUseCountryFlag.collectAsStateWithLifecycle()

                    GiftDraftScreen(
                        uiState = uiState,
                        onGooglePayClick = viewModel::onCreateCheckout,
                        canUseGooglePay = googlePlayState.canUseGooglePay,
                        allowedPaymentMethod = googlePlayState.allowedPaymentMethod,
                        termsOfUseCountry = termsOfUseCountryFlag.value,
                        onUiEvent = { event ->
                            onClose()
                            when (event) {
                                // PaymentHome leaves this screen by popping. Payment method events
                                // go back to the view model, which may emit a Submit action below.
                                PaymentRoute.PaymentHome -> navController.popBackStack()
                                is PaymentRoute.PaymentMethodRoute -> viewModel.onUiEvent(event)
                            }
                        },
                        onBack = onBackEmpty
                    )

                    // Unlike the other routes, this handler does not call onClose. It reacts only
                    // to Submit and ignores every other action.
                    viewModel.uiActions.HandleCommonUiActions({ action ->
                        if (action is SubmitOrderRoute.Submit) {
                            navController.navigate(action.submitOrderDetailsData)
                        }
                    })

                }
                composable<GiftCardDraft> {
                    val viewModel: BaseFragment = hiltViewModel()
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    val context = LocalContext.current
                    // The root view is captured so a warning can be attached to it when sharing
                    // fails.
                    val view = LocalView.current.rootView

                    GiftCardDraftScreen(
                        uiState = uiState,
                        onUiEvent = viewModel::onUiEvent,
                        onShareClick = viewModel::onShareClick
                    )

                    viewModel.uiActions.HandleCommonUiActions({ action ->
                        onClose()
                        when (action) {
                            is ReviewScreenEffect.ShowGift -> {
                                // Only a URL that URLUtil accepts is shared. Anything else shows a
                                // localized warning instead of launching a chooser.
                                if (URLUtil.isValidUrl(action.giftLink)) {
                                    shareEgiftCard(context, action.giftLink)
                                } else {
                                    showWarning(
                                        view!!,
                                        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("q6JVH")).toString()
                                    )
                                }
                            }
                            is ReviewScreenEffect.Continue -> {
                                // popUpTo with inclusive removes any existing catalog entry and
                                // everything above it before pushing a new one. The back stack
                                // therefore ends with a single catalog instance on top.
                                navController.navigate(ScamWarningDestination) {
                                    popUpTo(ScamWarningDestination) { inclusive = true }
                                }
                            }
                            is ReviewScreenEffect.ShowSupport -> {
                                // A support link opens in whatever activity handles the looked-up
                                // action for the parsed supportUrl.
                                val intent = Intent(ObfuscatedStrings.getString("q6JVP"))
                                intent.data = Uri.parse(action.supportUrl)
                                context.startActivity(intent)
                            }
                            is ReviewScreenEffect.Cancel -> onDismiss()
                            is ReviewScreenEffect.Back -> navController.popBackStack()
                            is ReviewScreenEffect.Done -> navController.navigate(LegalNotice)
                        }
                    })
                }
                // Order history screen. Its loading and summary flags, the orders and the title
                // all come from one state object.
                composable<LegalNotice> {
                    val giftCardOrderHistoryViewModel: OrderHistoryViewModel = hiltViewModel()
                    val uiState by giftCardOrderHistoryViewModel.orderHistoryUiState.collectAsStateWithLifecycle()
                    val context = LocalContext.current

                    OrderHistoryRoute(
                        isLoading = uiState.isLoading,
                        showSummary = uiState.isGiftUrlLoading,
                        orders = uiState.orders,
                        onNavigate = { event ->
                            onClose()
                            when (event) {
                                is AppRoute.Home -> {
                                    // If there is an entry beneath, Home pops back to it. If this
                                    // is the root of the graph, as when type selected it as the
                                    // start destination, onBack is called so the caller can leave
                                    // the whole flow.
                                    if (navController.previousBackStackEntry != null) {
                                        navController.popBackStack()
                                    } else {
                                        onBack()
                                    }
                                }
                                is AppRoute.Support -> {
                                    val intent = Intent(ObfuscatedStrings.getString("q6JVd"))
                                    intent.data = Uri.parse(event.supportUrl)
                                    context.startActivity(intent)
                                }
                                else -> giftCardOrderHistoryViewModel.onUiEvent(event)
                            }
                        },
                        title = uiState.screenTitle
                    )

                    giftCardOrderHistoryViewModel.uiActions.HandleCommonUiActions({ action ->
                        onClose()
                        // Only LinkPage actions share their link. Any other action still triggers
                        // onClose but does nothing else.
                        if (action is WebLinkRoute.LinkPage) {
                            shareEgiftCard(context, action.link)
                        }
                    })
                }
                composable<SearchTerm> {
                    // The route object carries the terms text itself, so this screen needs no view
                    // model.
                    val searchTerm = it.toRoute<SearchTerm>()
                    val context = LocalContext.current
                    TermsContent(
                        onBack = {
                            navController.previousBackStackEntry?.savedStateHandle
                                ?.set(ObfuscatedStrings.getString("q6JVe"), true)
                            navController.popBackStack()
                        },
                        text = searchTerm.content,
                        onLinkClick = { link -> handleDeepLink(link, context, navController) }
                    )
                }
                composable<SourceUrl> {
                    // The PDF viewer gets only the URL from the route, and back simply pops this
                    // entry.
                    val url = it.toRoute<SourceUrl>().url

                    PdfViewerScreen(
                        url,
                        onBack = { navController.popBackStack() }
                    )

                }
            }
        }
    )

}

// The destinations below are not registered in the navigation graph.
@Composable
private fun ActionRowDestination(navController: NavHostController) {
    // The first action pops, and the other two push the CheckoutStepSerializer and
    // EmptyStateSerializer routes onto this controller.
    ActionRow(
        onFirstAction = { navController.popBackStack() },
        onSecondAction = { navController.navigate(CheckoutStepSerializer) },
        onThirdAction = { navController.navigate(EmptyStateSerializer) }
    )
}

/**
 * Shows a placeholder whose single action pops the back stack.
 */
@Composable
private fun EmptyStateDestination(navController: NavHostController) {
    ContentPlaceholder(onAction = { navController.popBackStack() })
}

/**
 * Shows one icon that pops the back stack when clicked.
 */
@Composable
private fun ClickableIconDestination(navController: NavHostController) {
    ClickableIcon(onClick = { navController.popBackStack() })
}
