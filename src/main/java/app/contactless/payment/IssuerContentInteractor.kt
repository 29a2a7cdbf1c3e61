/*
 * Implements GetIssuerContentByBinUseCase by forwarding the BIN to IssuerContentRepository; a null
 * result passes through unchanged, so callers must handle a missing disclosure.
 */
package app.contactless.payment

import payment.card.model.IssuerDisclosure
import app.factory.IssuerContentRepository
import javax.inject.Inject
import app.core.common.usecase.GetIssuerContentByBinUseCase

class IssuerContentInteractor @Inject constructor(
    private val repository: IssuerContentRepository,
) : GetIssuerContentByBinUseCase {
    override suspend operator fun invoke(bin: String): IssuerDisclosure? =
        repository.getIssuerContentByBin(bin)
}
