/*
 * Holds an entry's id, tags, Text title and body, and sortOrder.
 */
package payment.card.model

data class ContentEntry(
    val id: String,
    val title: Text,
    val body: Text,
    val tags: List<String>,
    val sortOrder: TransactionCounts
)
