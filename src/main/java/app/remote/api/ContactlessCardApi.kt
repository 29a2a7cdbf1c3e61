package app.remote.api

import app.card.model.CardGuid
import app.card.model.NonceRequest
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Adding a physical contactless card: the server hands out a nonce for the card to sign, then
 * checks the card's signature (its CDAS) over that nonce and answers with the card's GUID.
 */
interface ContactlessCardApi {
    @POST("card/nonce")
    suspend fun requestCardNonce(): Response<NonceRequest>

    @POST("card/validate-cdas")
    suspend fun validateCDAS(@Body request: CdasValidationRequest): Response<CardGuid>
}

/** What a card read gives the server to check: the card's number, the nonce it signed and its signature. */
data class CdasValidationRequest(
    @SerializedName("proxyCardNumber") val proxyCardNumber: String,
    @SerializedName("cardNonce") val cardNonce: String,
    @SerializedName("cdas") val cDAS: String,
)
