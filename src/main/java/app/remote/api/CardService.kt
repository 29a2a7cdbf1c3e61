/*
 * Retrofit interface for card endpoints; each suspend call sends its argument as the JSON body and
 * returns a Response, so callers check the HTTP status and body themselves instead of catching
 * HTTP errors. Paths are relative to the Retrofit base URL. Several calls share a request type and
 * differ only in path, verb or the type the reply is parsed into.
 */
package app.remote.api

import api.model.ArchiveRequest
import api.model.CardDetailsRequest
import api.model.CardFavoriteRequest
import api.model.CardGuidRef
import api.model.CardKeyRequest
import api.model.CardPinRequest
import api.model.DeviceRegistration
import api.model.InputValidationRequest
import app.card.model.CardArchiveRequest
import app.card.model.CardFavourite
import app.card.model.CardProductConfig
import app.card.model.ApiResponse
import app.card.model.OpaqueCardPayload
import app.card.model.PagedResult
import app.card.model.CardResult as SingleCardDetails
import app.card.model.UnmaskedCardDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface CardService {
    /**
     * Same request and response types as issueVirtualCard; only the path differs.
     */
    @POST("card/unmask")
    suspend fun getUnmaskedCardInfo(@Body unmaskedCardInfoRequest: CardKeyRequest): Response<UnmaskedCardDetails>

    @POST("card/issue-virtual-card")
    suspend fun issueVirtualCard(@Body unmaskedCardInfoRequest: CardKeyRequest): Response<UnmaskedCardDetails>

    @POST("card/get-product-information")
    suspend fun getProductInformation(@Body productInformationRequest: InputValidationRequest): Response<CardProductConfig>

    /**
     * getLatestCards, getPaginatedCards and getSingleCard hit the same path with the same request;
     * the caller picks one by the reply shape it expects, PagedResult or a single card.
     */
    @POST("card/details")
    suspend fun getLatestCards(@Body cardDetailsRequest: CardDetailsRequest): Response<PagedResult>

    @POST("card/details")
    suspend fun getPaginatedCards(@Body cardDetailsRequest: CardDetailsRequest): Response<PagedResult>

    @POST("card/details")
    suspend fun getSingleCard(@Body cardDetailsRequest: CardDetailsRequest): Response<SingleCardDetails>

    /**
     * Uses PUT, as does setCardPin; the remaining calls use POST.
     */
    @PUT("card/cha-access-acknowledged")
    suspend fun updateCardChaAccessAck(@Body cardChaAccessAckRequest: CardGuidRef): Response<ApiResponse>

    @POST("card/archive-card")
    suspend fun setCardArchive(@Body cardArchiveRequest: ArchiveRequest): Response<CardArchiveRequest>

    @POST("card/favourite-card")
    suspend fun setCardFavorite(@Body cardFavoriteRequest: CardFavoriteRequest): Response<CardFavourite>

    @PUT("card/pin")
    suspend fun setCardPin(@Body setCardPinRequest: CardPinRequest): Response<ApiResponse>

    @POST("provision/card-payload")
    suspend fun provisionCardPayload(@Body cardPayloadRequest: DeviceRegistration): Response<OpaqueCardPayload>
}
