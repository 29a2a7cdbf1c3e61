/*
 * Defines catalog state and a purchase-flow flag as flows, plus a suspending catalog fetch.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory

import kotlinx.coroutines.flow.Flow

interface GiftCardCatalogRepository {
    val shoppingCatalogDomainModel: Flow<ProductListState>

    val purchaseFlowEnabled: Flow<Boolean>

    suspend fun fetchGiftCardCatalogs(): Unit
}
