/*
 * Declares two suspend calls that take the same token request, one answering with a card type and
 * the other with a card reference.
 */
package app.factory

import app.core.payment.api.request.ValidateTokenRequest
import app.card.model.CardReference
import app.card.model.CardType
import retrofit2.Response

interface TokenValidationApi {

    suspend fun validateToken(validateTokenRequest: ValidateTokenRequest): Response<CardType>

    suspend fun checkToken(validateTokenRequest: ValidateTokenRequest): Response<CardReference>
}
