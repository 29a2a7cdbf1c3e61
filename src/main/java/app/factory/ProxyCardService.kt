/*
 * Declares suspend calls that fetch a card nonce and validate a proxy card number with that nonce
 * and a cDAS value.
 */
package app.factory

import app.card.model.CardGuid
import app.card.model.NonceRequest
import retrofit2.Response

interface ProxyCardService {
    suspend fun validateCDAS(
        proxyCardNumber: String,
        cardNonce: String,
        cDAS: String
    ): Response<CardGuid>

    suspend fun requestCardNonce(): Response<NonceRequest>
}
