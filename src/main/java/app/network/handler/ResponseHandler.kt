/*
 * Runs Retrofit calls and turns the outcome into a Resource. A successful HTTP status becomes a
 * PagedResult when the body is an ApiResponse whose success flag is true, or when the body is not
 * an ApiResponse at all. An ApiResponse without success, or a failed status, becomes an
 * ErrorResult that carries the raw error body and a code parsed from its JSON. Thrown exceptions
 * become ErrorResult messages.
 */
package app.network.handler

import app.core.network.ErrorCodeHandler
import app.core.di3.Resource
import app.card.model.ApiResponse
import app.text.ObfuscatedStrings
import common.util.safeEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import javax.net.ssl.SSLException
import javax.inject.Inject

/**
 * Runs repository calls and maps their responses and network errors to [Resource] types;
 * error codes parsed from failed responses go to [ErrorCodeHandler.handle].
 */
open class ResponseHandler @Inject constructor(
    private val errorCodeHandler: ErrorCodeHandler
) {

    private fun isSuccessfulEnvelope(value: Any?): Boolean {
        return value is ApiResponse && safeEquals(value.success, true)
    }

    /**
     * Switches to Dispatchers.IO because reading the error body string is blocking I/O.
     */
    private suspend fun <T> Response<*>.toError(): Resource<T> = withContext(Dispatchers.IO) {
        val errorBody = errorBody()?.string()
        // Without an error body, a fixed fallback code is used instead of parsing.
        val errorCode = errorBody?.let(::parseErrorBody) ?: ObfuscatedStrings.getString("qVqo")
        // The handler is skipped for an empty code.
        if (errorCode.isNotEmpty()) {
            errorCodeHandler.handle(errorCode)
        }
        Resource.ErrorResult(errorBody, null, errorCode)
    }

    private fun parseErrorBody(errorBody: String): String {
        val fallback = ObfuscatedStrings.getString("qVqq")
        return try {
            val errors = JSONObject(errorBody).optJSONArray("errors")
                ?: return fallback
            // Joins every entry of the "errors" array with colons, so {"errors":["E1","E2"]} gives
            // "E1:E2". A missing array or invalid JSON yields the fallback.
            List(errors.length()) { index ->
                errors.getString(index)
            }.joinToString(":")
        } catch (e: Exception) {
            fallback
        }
    }

    suspend fun <T> handleRepositoryResponse(
        repositoryToCall: suspend () -> Response<T>,
        onSuccess: ((Response<T>) -> Unit)? = null,
        onFailure: ((Response<T>) -> Resource<T>?)? = null
    ): Resource<T> {
        return try {
            val response = repositoryToCall()
            if (response.isSuccessful && isSuccessfulEnvelope(response.body())) {
                onSuccess?.invoke(response)
                Resource.PagedResult(response.body())
            } else if (response.isSuccessful && response.body() !is ApiResponse) {
                onSuccess?.invoke(response)
                Resource.PagedResult(response.body())
            } else {
                // A non-null result from onFailure wins; null falls back to toError, which also
                // notifies the error-code handler.
                onFailure?.invoke(response) ?: response.toError()
            }
        } catch (exception: SSLException) {
            // Caught before the general Exception so TLS failures get their own prefixed message.
            Resource.ErrorResult("${ObfuscatedStrings.getString("qVqj")}${exception.message}")
        } catch (exception: Exception) {
            Resource.ErrorResult(
                "$exception${
                    ObfuscatedStrings.getString(
                        "qVqN"
                    )
                }"
            )
        }
    }

    suspend fun <T, R> handleRepositoryResponseWithDataExtractor(
        repositoryToCall: suspend () -> Response<T>,
        dataExtractor: (T) -> R
    ): Resource<R> {
        return try {
            val response = repositoryToCall()
            if (response.isSuccessful && isSuccessfulEnvelope(response.body())) {
                Resource.PagedResult(dataExtractor(response.body() as T))
            } else if (response.isSuccessful && response.body() !is ApiResponse) {
                Resource.PagedResult(dataExtractor(response.body() as T))
            } else {
                response.toError()
            }
        } catch (exception: Exception) {
            // Unlike handleRepositoryResponse, there is no separate SSL branch and no onFailure
            // hook; a null exception message gets a fallback string.
            Resource.ErrorResult(exception.message ?: ObfuscatedStrings.getString("qVql"))
        }
    }
}
