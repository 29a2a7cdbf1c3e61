/*
 * Suspending contract that loads snippets for a given type string.
 */
package app.contactless.payment

import payment.card.model.Snippet

interface TypeListLoader {
    suspend operator fun invoke(type: String): List<Snippet>
}
