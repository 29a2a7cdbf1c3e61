/*
 * Builds the gift card catalog screen state by combining the interactor's catalog model with the
 * purchase-flow flag, and routes UI events to reloads or analytics. A catalog fetch starts on the
 * injected IO dispatcher at construction, and its results reach the screen only through the
 * interactor's catalog flow feeding catalogListState. Each event goes to the base class first and
 * then either starts another fetch or makes a GiftCardAnalytics call.
 */
package app.mobile.shopping.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.di.IoDispatcher
import app.core2.PurchaseFlowFlag
import seldeNo.qq5nN2.aTysu4.orderhistory.GiftCardAnalytics
import seldeNo.qq5nN2.aTysu4.orderhistory.ShoppingCatalogInteractor
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout.GiftCardsState
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.CartRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.UiState
import app.session.ui.BaseViewModel
import app.session.ui.UiState as ScreenState
import app.text.ObfuscatedStrings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShoppingCatalogViewModel @Inject constructor(
    private val shoppingCatalogInteractor: ShoppingCatalogInteractor,
    private val shoppingCatalogAnalyticsTracker: GiftCardAnalytics,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<GiftCardsState, UiState, CartRoute>(ScreenState(GiftCardsState())) {

    /**
     * The StateFlow starts with PurchaseFlowFlag's default, so combine below has a flag value
     * before the interactor emits one. WhileSubscribed stops upstream collection once no collector
     * remains.
     */
    private val purchaseFlowEnabled: StateFlow<Boolean> =
        shoppingCatalogInteractor.purchaseFlowEnabled
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                PurchaseFlowFlag().defaultValue
            )

    /**
     * Each emission from either source rebuilds the whole GiftCardsState. Nothing is produced
     * until the catalog model emits once, so collectors see the empty GiftCardsState() until then.
     * Eagerly starts collecting at creation, which keeps purchaseFlowEnabled subscribed for the
     * scope's lifetime.
     */
    val catalogListState = combine(
        shoppingCatalogInteractor.shoppingCatalogDomainModel,
        purchaseFlowEnabled
    ) { productState, enabled ->

        GiftCardsState(
            giftCards = productState.products,
            isLoading = productState.isLoading,
            error = productState.errorData,
            isPurchaseFlowEnabled = enabled,
            abTestComponentViewData = productState.shoppingABTestComponentViewData
        )

    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        GiftCardsState()
    )


    init {
        // The fetch returns nothing here; its outcome arrives through shoppingCatalogDomainModel.
        viewModelScope.launch(dispatcher) {
            shoppingCatalogInteractor.fetchGiftCardCatalogs()
        }
    }


    private fun trackSearchQuery(
        searchQuery: String,
    ) {
        shoppingCatalogAnalyticsTracker.trackSearchProduct(searchQuery)
    }

    private fun trackProductView(
        productName: String, productCode: String,
    ) {
        shoppingCatalogAnalyticsTracker.trackProductView(
            productName,
            productCode
        )
    }

    private fun trackCatalogUnavailable(
        errorMessage: String,
    ) {
        // The second argument is a string looked up by a fixed key, so it is the same on every
        // call.
        shoppingCatalogAnalyticsTracker.trackCatalogUnavailable(
            errorMessage,
            ObfuscatedStrings.getString("q67ad")
        )

    }

    override fun onUiEvent(event: UiState) {
        // The base handler runs before the dispatch below. An empty state reruns the same fetch as
        // init.
        super.onUiEvent(event)
        when (event) {
            is UiState.EmptyState -> viewModelScope.launch(dispatcher) {
                shoppingCatalogInteractor.fetchGiftCardCatalogs()
            }

            is UiState.SearchState -> trackSearchQuery(event.searchQuery)
            is UiState.CardState -> trackProductView(
                event.card.title,
                event.card.productCode
            )

            is UiState.MessageState -> trackCatalogUnavailable(event.message)
        }

    }


}
