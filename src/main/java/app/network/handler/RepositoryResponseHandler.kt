package app.network.handler

import app.core.di3.Resource
import app.core.network.ErrorCodeHandler
import retrofit2.Response
import javax.inject.Inject

/**
 * The [ResponseHandler] under the name the repositories and their factories inject; it can be
 * passed wherever a ResponseHandler is taken, and takes the call alone as a trailing lambda
 * (`handleRepositoryResponse { api.call() }`), as the repositories write it.
 */
class RepositoryResponseHandler @Inject constructor(
    errorCodeHandler: ErrorCodeHandler
) : ResponseHandler(errorCodeHandler) {

    suspend fun <T> handleRepositoryResponse(repositoryToCall: suspend () -> Response<T>): Resource<T> =
        handleRepositoryResponse(repositoryToCall, null, null)
}
