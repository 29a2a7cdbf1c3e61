/*
 * Retrofit calls that post the same token request to two auth paths; validateToken parses the
 * reply as CardReference, validateTokenPub as CardType, and both return the raw Response.
 */
package app.remote.api

import app.core.payment.api.request.ValidateTokenRequest
import app.card.model.CardReference
import app.card.model.CardType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {
    @POST("auth/validate-token")
    suspend fun validateToken(@Body validateTokenRequest: ValidateTokenRequest): Response<CardReference>

    @POST("auth/validate-token-pub")
    suspend fun validateTokenPub(@Body validateTokenRequest: ValidateTokenRequest): Response<CardType>
}
