/*
 * Passes token validation requests straight through to TokenService and returns the Retrofit
 * Response unchanged, so callers check status and body.
 */
package app.factory

import app.card.model.CardReference
import app.card.model.CardType
import app.core.payment.api.request.ValidateTokenRequest
import app.remote.api.TokenService
import javax.inject.Inject
import retrofit2.Response

class LoginRepositoryImpl @Inject constructor(
    private val loginApi: TokenService
) : TokenValidationApi {

    override suspend fun validateToken(
        validateTokenRequest: ValidateTokenRequest,
    ): Response<CardType> {
        return loginApi.validateTokenPub(validateTokenRequest)
    }

    /**
     * Calls the service's validateToken, not validateTokenPub, and yields a CardReference body
     * instead of a CardType.
     */
    override suspend fun checkToken(
        validateTokenRequest: ValidateTokenRequest,
    ): Response<CardReference> {
        return loginApi.validateToken(validateTokenRequest)
    }
}
