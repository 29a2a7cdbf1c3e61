package app.shopping.catalog.orders

import app.checkout.gifts.SubmitOrderMutation

/** The submitted order as the server confirms it: status, number, items and price summary. */
typealias OrderConfirmation = SubmitOrderMutation.Order
