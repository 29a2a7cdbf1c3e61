/*
 * Implements BindCardPayloadUseCase as a cold flow that asks the repository for a card payload for
 * a requestor, card, device and optional wallet. It emits an argument-less SuccessResult first,
 * then the Resource from ResponseHandler, with the work on the injected IO dispatcher.
 */
package app.card.flow

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import api.model.DeviceRegistration

import app.card.model.OpaqueCardPayload
import app.common.di.IoDispatcher
import app.core.di3.Resource
import app.core.network.repository.CardRepository
import app.network.handler.ResponseHandler
import app.text.ObfuscatedStrings

class CardProvisionUseCase @Inject constructor(
    private val cardRepository: CardRepository,
    @param:IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val apiResponseHandler: ResponseHandler
) : BindCardPayloadUseCase {
    override operator fun invoke(
        requestor: String,
        cardGuid: String,
        deviceId: String,
        walletId: String?
    ): Flow<Resource<OpaqueCardPayload>> = flow {
        emit(Resource.SuccessResult())
        val responseResult = apiResponseHandler.handleRepositoryResponse({
            cardRepository.getCardPayload(DeviceRegistration(requestorId = requestor,
            cardGUID = cardGuid,
            deviceId = deviceId,
            walletId = walletId ?: ObfuscatedStrings.getString("aNB")))
        }, {}, null)
        emit(responseResult)
    }.flowOn(coroutineDispatcher)
}
