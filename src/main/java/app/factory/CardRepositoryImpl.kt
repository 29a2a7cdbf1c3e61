/*
 * Implements the card repository by passing each request straight to the card service. It returns
 * the Retrofit Response unchanged, so checking the status and parsing the body are left to callers
 * such as the response handler.
 */
package app.factory

import app.core.network.repository.CardRepository

import api.model.CardFavoriteRequest
import api.model.CardKeyRequest
import api.model.CardPinRequest
import api.model.DeviceRegistration
import app.card.model.ApiResponse
import app.card.model.CardFavourite
import app.card.model.OpaqueCardPayload
import app.card.model.UnmaskedCardDetails
import app.remote.api.CardService
import javax.inject.Inject
import retrofit2.Response

class CardRepositoryImpl @Inject constructor(
    private val cardApi: CardService,
) : CardRepository {


    override suspend fun favoriteCard(cardFavoriteRequest: CardFavoriteRequest): Response<CardFavourite> {
        return cardApi.setCardFavorite(cardFavoriteRequest)
    }

    /**
     * Delegates to the service's issueVirtualCard call, using the same key request type as the
     * unmasked-details lookup.
     */
    override suspend fun getAdOnCardDetails(unmaskedCardRequest: CardKeyRequest): Response<UnmaskedCardDetails> {
        return cardApi.issueVirtualCard(unmaskedCardRequest)
    }

    override suspend fun getUnmaskedCardInfo(unmaskedCardRequest: CardKeyRequest): Response<UnmaskedCardDetails> {
        return cardApi.getUnmaskedCardInfo(unmaskedCardRequest)
    }

    override suspend fun setCardPin(setCardPinRequest: CardPinRequest): Response<ApiResponse> {
        return cardApi.setCardPin(setCardPinRequest)
    }

    /**
     * Sends the device registration to provisionCardPayload and returns the opaque payload
     * response as received.
     */
    override suspend fun createCardPayload(cardPayloadRequest: DeviceRegistration): Response<OpaqueCardPayload> {
        return cardApi.provisionCardPayload(cardPayloadRequest)
    }
}
