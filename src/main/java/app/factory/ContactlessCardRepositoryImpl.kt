/*
 * Passes contactless card calls to ContactlessCardApi and returns the raw Retrofit responses,
 * leaving status and body handling to the caller.
 */
package app.factory

import app.card.model.CardGuid
import app.card.model.NonceRequest
import app.remote.api.CdasValidationRequest
import app.remote.api.ContactlessCardApi
import retrofit2.Response

/** Passes each call to [ContactlessCardApi] unchanged and returns the raw response. */
class ContactlessCardRepositoryImpl(
    private val contactlessCardApi: ContactlessCardApi,
) : ProxyCardService {
    /**
     * The three arguments are packed, in this order, into one CdasValidationRequest body.
     */
    override suspend fun validateCDAS(proxyCardNumber: String, cardNonce: String, cDAS: String): Response<CardGuid> =
        contactlessCardApi.validateCDAS(CdasValidationRequest(proxyCardNumber, cardNonce, cDAS))

    override suspend fun requestCardNonce(): Response<NonceRequest> = contactlessCardApi.requestCardNonce()
}
