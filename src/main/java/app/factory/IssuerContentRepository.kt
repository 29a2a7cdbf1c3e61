package app.factory

import payment.card.model.IssuerDisclosure

/** Issuer disclosures looked up by card BIN; [IssuerContentRepository2] reads the bundled table. */
interface IssuerContentRepository {
    suspend fun getIssuerContentByBin(bin: String): IssuerDisclosure?
}
