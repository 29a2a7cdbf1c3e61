/*
 * Exposes PIN changes as a cold flow. Each collection first emits an empty success result. It then
 * runs the PIN request through the response handler and emits the resulting Resource, all on the
 * injected dispatcher.
 */
package app.card.flow

import app.card.model.ApiResponse
import app.core.di3.Resource
import app.core.network.repository.CardRepository
import app.network.handler.RepositoryResponseHandler
import api.model.CardPinRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CardPinUpdater @Inject constructor(
    private val cardRepository: CardRepository,
    @app.common.di.IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val apiResponseHandler: RepositoryResponseHandler
) : SetPinUseCase {
    override operator fun invoke(cppCardGuid: String, newPin: String, currentPin: String): Flow<Resource<ApiResponse>> {
        return flow {
            // Emitted before the request starts, so collectors receive a value while the network
            // call is still pending.
            emit(Resource.SuccessResult())
            val deviceDetails = apiResponseHandler.handleRepositoryResponse({
                cardRepository.setCardPin(CardPinRequest(cppCardGuid, newPin, currentPin))
            })
            emit(deviceDetails)
        }
            .flowOn(coroutineDispatcher)
    }
}
