/*
 * Reads key-value login data from a split token string and wraps two token checks as flows; each
 * flow emits an empty success, then the handler's result for the API call.
 */
package app.contactless.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.legal.util.decodeBase64Properties
import app.core.di3.Resource
import app.factory.TokenValidationApi
import app.network.handler.RepositoryResponseHandler
import app.text.ObfuscatedStrings
import app.core.payment.api.request.ValidateTokenRequest as TokenRequest

class LoginDataSource constructor(
    private val loginRepository: TokenValidationApi,
    private val apiResponseHandler: RepositoryResponseHandler
) {
    companion object {
        @JvmField
        val USER_REALM_NAME = ObfuscatedStrings.decode("a6z")
        @JvmField
        val USER_TENANT_ID = ObfuscatedStrings.decode("a6O")
        @JvmField
        val USER_PERSON_ID = ObfuscatedStrings.decode("a6B")
    }

    // The login data is read from the second part of the split token response.
    fun getLoginDataFromToken(response: String): Map<String, String> {
        val params = response.split(ObfuscatedStrings.decode("a6e"))
        // Example: a response with no separator splits into one part and gives an empty map; with
        // two or more parts, only the second is decoded.
        return if (params.isNotEmpty() && params.size > 1) {
            params[1].decodeBase64Properties(
                ObfuscatedStrings.decode("a6s"),
                ObfuscatedStrings.decode("a6x"),
                ObfuscatedStrings.decode("a6k")
            ) as Map<String, String>
        } else {
            emptyMap()
        }
    }

    fun loadProfile(token: String) = flow {
        // Emitted before the network call, so collectors see this first even when the call later
        // fails.
        emit(Resource.SuccessResult())
        val response = apiResponseHandler.handleRepositoryResponse({
            loginRepository.validateToken(TokenRequest(token))
        })
        emit(response)
    }

    fun loadAccount(token: String) = flow {
        // Same two-emission order as loadProfile, but calls checkToken instead of validateToken.
        emit(Resource.SuccessResult())
        val response = apiResponseHandler.handleRepositoryResponse({
            loginRepository.checkToken(TokenRequest(token))
        })
        emit(response)
    }

}
