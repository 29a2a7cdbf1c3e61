/*
 * Converts order summaries into display items for the order list.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase

import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary

interface OrderStatusMapper {
    operator fun invoke(data: List<OrderSummary>): List<OrderItem>
}
