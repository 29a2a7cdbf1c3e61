package app.remote.api

import api.model.RedeemCode
import app.card.model.CardGuid
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Redeeming a card by the code printed on it: the server adds the card and answers with its GUID. */
interface RedeemCardApi {
    @POST("card/redeem")
    suspend fun redeemCard(@Body redeemCode: RedeemCode): Response<CardGuid>
}
