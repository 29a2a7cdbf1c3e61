package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.checkout

import seldeNo.qq5nN2.aTysu4.orderhistory.OrdersCtaConfig
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

/**
 * State data class for gift cards screen
 */
data class GiftCardsState(
    val giftCards: List<ProductOffer> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isPurchaseFlowEnabled: Boolean = false,
    val abTestComponentViewData: OrdersCtaConfig = OrdersCtaConfig()
)
