package app.config2

import app.shopping.catalog.orders.OrderStatus

/**
 * The mock controller's settings: whether mocked cards and orders replace the server's, the status a
 * mocked purchase ends in, and the mocked card list.
 */
data class MockedState(
    val useMockedCards: Boolean,
    val clubPurchaseStatus: OrderStatus,
    val cardList: CardList,
) {
    val isEnabled: Boolean get() = useMockedCards
    val orderStatus: OrderStatus get() = clubPurchaseStatus
}
