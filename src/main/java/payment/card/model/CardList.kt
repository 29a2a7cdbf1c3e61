/*
 * Wraps a list of ContentEntry items in a single value.
 */
package payment.card.model

data class CardList(
    val items: List<ContentEntry>
)
