/*
 * Declares the suspending remote calls for a paged order history and for one order's gift card
 * link, each wrapped in Resource.
 */
package app.modules.shopping.data

import api.model.PageSortQuery
import app.core.di3.Resource
import seldeNo.qq5nN2.aTysu4.orderhistory.GiftCardLinkInfo
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary

interface OrdersApi {
    suspend fun getOrdersHistory(orderHistoryRequest: PageSortQuery): Resource<List<OrderSummary>>
    suspend fun getGiftOrder(orderId: String): Resource<GiftCardLinkInfo>
}
