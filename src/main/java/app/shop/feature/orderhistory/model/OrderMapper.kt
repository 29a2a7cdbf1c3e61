package app.shop.feature.orderhistory.model

import app.checkout.gifts.OrdersHistoryQuery
import seldeNo.qq5nN2.aTysu4.orderhistory.MockOrderItem
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderSummary

/** Turns a page of the order-history answer into the app's [OrderSummary] rows. */
object OrderMapper {

    fun toOrders(history: OrdersHistoryQuery.OrdersHistory): List<OrderSummary> =
        history.data.map(::toOrder)

    fun toOrder(order: OrdersHistoryQuery.Order): OrderSummary =
        OrderSummary(
            id = order.id,
            orderNumber = order.order_number,
            status = order.status,
            createdDate = order.create_date,
            totalAmount = order.grand_total,
            currency = order.currency,
            imageSrc = order.imageSrc,
            // The answer's items carry the product's global id (iid) where the app keeps a code.
            orderItems = order.order_items.map {
                MockOrderItem(
                    itemId = it.id,
                    productCode = it.iid,
                    productName = it.productName,
                    productDescription = it.productDescription,
                )
            },
        )
}
