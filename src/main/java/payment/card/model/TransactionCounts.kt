/*
 * Holds three integer counts together as one immutable value.
 */
package payment.card.model

data class TransactionCounts (
    val mcw: Int,
    val card: Int,
    val shopping: Int
)
