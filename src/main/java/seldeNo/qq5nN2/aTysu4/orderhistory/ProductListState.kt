/*
 * Immutable snapshot of the product list's loading flag, error text, offers and CTA config; only
 * the config has no default.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductOffer

data class ProductListState(
	val isLoading: Boolean = false,
	val errorData: String? = null,
	val products: List<ProductOffer> = emptyList(),
	val shoppingABTestComponentViewData: OrdersCtaConfig
)
