/*
 * Holds a plain-string id, title and body, with no JSON annotations.
 */
package payment.card.model

data class Snippet(
    val id: String,
    val title: String,
    val body: String
)
