/*
 * Wraps two card-service calls as cold flows: each emits a SuccessResult built with no arguments,
 * then whatever the response handler returns for the repository call.
 */
package app.contactless.payment

import app.core.di3.Resource
import app.card.model.CardGuid
import app.card.model.NonceRequest
import app.factory.ProxyCardService
import app.network.handler.RepositoryResponseHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ContactlessCardUseCase @Inject constructor(
    private val apiResponseHandler: RepositoryResponseHandler,
    private val contactlessCardRepository: ProxyCardService,
) {
    fun observeCardStatus(): Flow<Resource<NonceRequest>> = flow {
        // Emitted before the call, so a collector gets a first value at once; the call runs only
        // when the flow is collected.
        emit(Resource.SuccessResult())
        emit(apiResponseHandler.handleRepositoryResponse({
            contactlessCardRepository.requestCardNonce()
        }))
    }

    fun validateCDAS(proxyCardNumber: String, cardNonce: String, cDAS: String): Flow<Resource<CardGuid>> = flow {
        emit(Resource.SuccessResult())
        emit(apiResponseHandler.handleRepositoryResponse({
            contactlessCardRepository.validateCDAS(proxyCardNumber, cardNonce, cDAS)
        }))
    }
}
