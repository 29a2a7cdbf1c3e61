/*
 * Builds the order history screen state by merging the repository's order data with a local
 * gift-link loading flag, and turns UI events into reloads, a screen-view log or a gift URL
 * lookup. Collecting orderHistoryUiState starts a refresh, and because sharing stops as soon as
 * the last collector leaves, every new subscription refreshes again. A gift lookup raises the
 * flag, asks the repository for a URL, lowers the flag, then either publishes a web link route or
 * shows an error.
 */
package app.mobile.shopping.ui.viewmodel

import android.os.Bundle
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import app.session.ui.BaseViewModel
import app.session.ui.Sentinel
import app.session.ui.UiState
import app.text.ObfuscatedStrings
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderHistoryRepository
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout.OrdersUiState
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.AppRoute
import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.routes.WebLinkRoute

class OrderHistoryViewModel @Inject constructor(
    private val orderHistoryRepository: OrderHistoryRepository
) : BaseViewModel<OrdersUiState, AppRoute, Sentinel>(
	initialState = UiState(OrdersUiState(),false,null),
) {
    private val TAG = ObfuscatedStrings.getString("q676")
    /**
     * Only fetchGiftUrl changes this; it is true while a gift URL lookup is running.
     */
    private val isGiftUrlLoading = MutableStateFlow(false)
    /**
     * combine emits only after both sources have emitted once, so until the repository emits,
     * collectors see the empty OrdersUiState initial value.
     */
    val orderHistoryUiState: StateFlow<OrdersUiState> = combine(
        orderHistoryRepository.orderHistoryDomainModel, isGiftUrlLoading
    ) { data, isLoadingGift ->
        OrdersUiState(
            screenTitle = data.screenTitle,
            orders = data.orders,
            isLoading = data.isLoading,
            errorData = data.errorData,
            isGiftUrlLoading = isLoadingGift
        )
    }.onStart {
        // Refresh the order history each time collection starts
        refreshOrders()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0),
        initialValue = OrdersUiState()
    )
    private fun logScreenView() {
        analytics.logEvent(
            ObfuscatedStrings.getString("q67j"), Bundle().apply {
                putString(ObfuscatedStrings.getString("q67N"), TAG)
            })
    }
    /**
     * A null URL, or one URLUtil rejects, shows a localized error instead of opening a link.
     */
    private fun fetchGiftUrl(orderId: String) {
        viewModelScope.launch {
            isGiftUrlLoading.update { true }
            val url = orderHistoryRepository.getGiftUrl(orderId)
            // The flag is cleared before the URL is checked, so the loading indicator stops on
            // both outcomes.
            isGiftUrlLoading.update { false }
            if (url != null && URLUtil.isValidUrl(url)) {
                publishDomainModelAction(WebLinkRoute.LinkPage(url))
            } else {
                showError(getLocalizedString(ObfuscatedStrings.getString("q67M")))
            }
        }
    }
    private fun refreshOrders() {
        viewModelScope.launch {
            orderHistoryRepository.getOrders()
        }
    }
    /**
     * Differs from refreshOrders only in passing true to getOrders.
     */
    private fun loadOrders() {
        viewModelScope.launch { orderHistoryRepository.getOrders(true) }
    }

    override fun onUiEvent(event: AppRoute) {
        // Base handling runs before the screen-specific branches below.
        super.onUiEvent(event)
        when (event) {
            is AppRoute.Close -> {
                loadOrders()
            }
            is AppRoute.Terms -> {
                refreshOrders()
            }
            is AppRoute.OrderDetails -> fetchGiftUrl(event.orderID)
            is AppRoute.Home -> {
            }
            is AppRoute.Support -> {
                logScreenView()
            }
        }
    }
}
