/*
 * Builds a cold flow that fetches a card's unmasked details for a card GUID and client public key.
 * It first emits an argument-less SuccessResult, then the Resource that ResponseHandler builds
 * from the repository call.
 */
package app.card.flow

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import api.model.CardKeyRequest

import app.card.model.UnmaskedCardDetails
import app.common.di.IoDispatcher
import app.core.di3.Resource
import app.core.network.repository.CardRepository
import app.network.handler.ResponseHandler

class CardDetailsUseCase @Inject constructor(
    private val cardRepository: CardRepository,
    @param:IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val apiResponseHandler: ResponseHandler
) {
    /**
     * Each collection runs both emissions and the network call again.
     */
    operator fun invoke(
        cppCardGuid: String,
        publicKey: String,
        isTap2Pay: Boolean
    ): Flow<Resource<UnmaskedCardDetails>> = flow {
        emit(Resource.SuccessResult())
        // isTap2Pay picks the endpoint: true calls getAdOnCardDetails and false calls
        // getUnmaskedCardInfo, both with the same CardKeyRequest.
        val responseResult = apiResponseHandler.handleRepositoryResponse({ if(isTap2Pay) cardRepository.getAdOnCardDetails(
            CardKeyRequest(cardGuid = cppCardGuid, clientPublicKey = publicKey)
        ) else cardRepository.getUnmaskedCardInfo(
            CardKeyRequest(cardGuid = cppCardGuid, clientPublicKey = publicKey)
        ) })
        // flowOn runs the emissions and the repository call on coroutineDispatcher, while
        // collectors still receive values in their own context.
        emit(responseResult)
    }.flowOn(coroutineDispatcher)
}
