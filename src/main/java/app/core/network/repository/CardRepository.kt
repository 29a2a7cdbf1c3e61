package app.core.network.repository

import api.model.CardFavoriteRequest
import api.model.CardKeyRequest
import api.model.CardPinRequest
import api.model.DeviceRegistration
import app.card.model.ApiResponse
import app.card.model.CardFavourite
import app.card.model.OpaqueCardPayload
import app.card.model.UnmaskedCardDetails
import retrofit2.Response

/**
 * The card calls to the server that act on one card, answering with the raw response.
 */
interface CardRepository {
    suspend fun favoriteCard(cardFavoriteRequest: CardFavoriteRequest): Response<CardFavourite>

    /** The details of a tap-to-pay (add-on) card, sealed for this device. */
    suspend fun getAdOnCardDetails(unmaskedCardRequest: CardKeyRequest): Response<UnmaskedCardDetails>

    /** The card's number and security code, sealed for this device. */
    suspend fun getUnmaskedCardInfo(unmaskedCardRequest: CardKeyRequest): Response<UnmaskedCardDetails>

    suspend fun setCardPin(setCardPinRequest: CardPinRequest): Response<ApiResponse>

    /** The opaque payload that pushes the card to a device wallet. */
    suspend fun createCardPayload(cardPayloadRequest: DeviceRegistration): Response<OpaqueCardPayload>

    /** Same as [createCardPayload]. */
    suspend fun getCardPayload(cardPayloadRequest: DeviceRegistration): Response<OpaqueCardPayload> =
        createCardPayload(cardPayloadRequest)
}
