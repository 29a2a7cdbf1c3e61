/*
 * Turns a list of OrderSummary records into OrderItem rows for display. Before mapping, invoke
 * sends a single analytics event that carries one parameter map per order, so each call logs once,
 * even for an empty list. Each row's title comes from the order's first item. Its status label,
 * severity and flag are picked by matching the lowercased status against fixed keys, and reorder
 * is set for just one of those keys.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import android.os.Bundle

import java.util.HashMap

import app.analytics2.AnalyticsProvider
import app.main.analytics.tracker.AnalyticsTracker
import app.shop.feature.tracking.AnalyticsEventParams
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary
import app.text.ObfuscatedStrings
import lib.util.safeEquals

class OrderSummaryMapper(
    private val analytics: AnalyticsTracker
) : OrderStatusMapper {

    // Logs each order's params with its first product code and its status
    private fun logOrderAnalytics(orderData: List<OrderSummary>) {
        // Collects one map per order, in input order, so the whole batch can go out as a single
        // Serializable bundle value.
        val list = arrayListOf<HashMap<String, Any>>()
        // Entries reach the list through the add inside apply, not through the result of map.
        orderData.map {
            // When an order has no items, the product code value becomes the text "null", because
            // toString is called on a null receiver.
            AnalyticsEventParams.createOrderParams(it.id).apply {
                set(ObfuscatedStrings.getString("q6xi"), it.orderItems.firstOrNull()?.productCode.toString())
                set(ObfuscatedStrings.getString("q6x0"), it.status)
                list.add(this)
            }
        }
        // The event goes to both the Adobe and Firebase providers.
        analytics.logEvent(
            ObfuscatedStrings.getString("q6xe"),
            Bundle().apply {
                // The full list sits under one bundle key rather than one key per order.
                putSerializable(ObfuscatedStrings.getString("q6xZ"), list)
            },
            setOf(AnalyticsProvider.ADOBE_ANALYTICS, AnalyticsProvider.FIREBASE_ANALYTICS)
        )
    }

    override fun invoke(data: List<OrderSummary>): List<OrderItem> {
        logOrderAnalytics(data)
        return data.map {
            // Null for an order with no items, so title falls back to the same default string that
            // imageUrl uses.
            val firstItem = it.orderItems.firstOrNull()
            OrderItem(
                id = it.id,
                imageUrl = it.imageSrc ?: ObfuscatedStrings.getString("q6xx"),
                title = firstItem?.productName ?: ObfuscatedStrings.getString("q6xx"),
                orderNumber = it.orderNumber,
                orderDate = it.createdDate,
                status = when (it.status.lowercase()) {
                    // Branches are checked in order and the first matching key wins. A status that
                    // matches no key reaches the else branch, which shows the key string itself as
                    // its label, with Warning and false.
                    ObfuscatedStrings.getString("q6xJ") -> StatusViewData(ObfuscatedStrings.getString("q6xM"), LoadResult.Warning, false)
                    ObfuscatedStrings.getString("q6xT") -> StatusViewData(ObfuscatedStrings.getString("q6xu"), LoadResult.Error, false)
                    ObfuscatedStrings.getString("q6xF") -> StatusViewData(ObfuscatedStrings.getString("q6xh"), LoadResult.Error, false)
                    ObfuscatedStrings.getString("q6xD") -> StatusViewData(ObfuscatedStrings.getString("q6xI"), LoadResult.Error, false)
                    ObfuscatedStrings.getString("q6xb") -> StatusViewData(ObfuscatedStrings.getString("q6xR"), LoadResult.Error, false)
                    ObfuscatedStrings.getString("q6x8") -> StatusViewData(ObfuscatedStrings.getString("q6xW"), LoadResult.Warning, false)
                    ObfuscatedStrings.getString("q6x7") -> StatusViewData(ObfuscatedStrings.getString("q6xK"), LoadResult.Error, false)
                    // This is the same key that the reorder check tests, so only these orders get
                    // both Success and reorder set to true.
                    ObfuscatedStrings.getString("q6xX") -> StatusViewData(ObfuscatedStrings.getString("q6xal"), LoadResult.Success, true)
                    // This key is Success with true, but the order still gets reorder set to
                    // false, because the reorder check tests another key.
                    ObfuscatedStrings.getString("q6xaq") -> StatusViewData(ObfuscatedStrings.getString("q6xaV"), LoadResult.Success, true)
                    ObfuscatedStrings.getString("q6xaj") -> StatusViewData(ObfuscatedStrings.getString("q6xa3"), LoadResult.Warning, false)
                    ObfuscatedStrings.getString("q6xac") -> StatusViewData(ObfuscatedStrings.getString("q6xaa"), LoadResult.Warning, false)
                    ObfuscatedStrings.getString("q6xw") -> StatusViewData(ObfuscatedStrings.getString("q6xA"), LoadResult.Error, false)
                    ObfuscatedStrings.getString("q6xa6") -> StatusViewData(ObfuscatedStrings.getString("q6xaN"), LoadResult.Success, true)
                    else -> StatusViewData(ObfuscatedStrings.getString("q6xJ"), LoadResult.Warning, false)
                },
                totalAmount = it.totalAmount,
                reorder = it.status.lowercase().safeEquals(ObfuscatedStrings.getString("q6xX")),
                currency = it.currency
            )
        }
    }
}
