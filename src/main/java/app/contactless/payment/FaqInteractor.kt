/*
 * Implements TypeListLoader by passing the requested type straight to FaqRepository.fetchFaqs and
 * returning its snippet list unchanged.
 */
package app.contactless.payment

import payment.card.model.Snippet
import app.factory.FaqRepository
import javax.inject.Inject

class FaqInteractor @Inject constructor(
    private val repository: FaqRepository,
) : TypeListLoader {
    override suspend operator fun invoke(type: String): List<Snippet> =
        repository.fetchFaqs(type)
}
