package app.network.handler

import app.core.network.ErrorCodeHandler
import javax.inject.Inject

/**
 * The [ResponseHandler] under the name the repositories and their factories inject; it adds
 * nothing, so it can be passed wherever a ResponseHandler is taken.
 */
class RepositoryResponseHandler @Inject constructor(
    errorCodeHandler: ErrorCodeHandler
) : ResponseHandler(errorCodeHandler)
