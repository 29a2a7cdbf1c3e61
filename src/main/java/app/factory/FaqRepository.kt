package app.factory

import payment.card.model.Snippet

/** Source of the FAQ entries, by category; [FaqFileSource] reads them from the bundled file. */
interface FaqRepository {
    suspend fun fetchFaqs(type: String?): List<Snippet>
}
