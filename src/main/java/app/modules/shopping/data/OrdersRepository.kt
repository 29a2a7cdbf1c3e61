/*
 * Declares order access: an observable Flow of order lists, a suspending page load, and a nullable
 * gift URL lookup.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary

interface OrdersRepository {
    fun getOrders(): Flow<Resource<List<OrderSummary>>>
    suspend fun getOrders(nextPage: Boolean? = false)
    suspend fun getGiftUrl(orderId: String): String?
}
