package app.remote.api

import api.model.ClientProgram
import app.card.model.TermsAndConditionsResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MerchantApi {
    /** The merchants where the client program's cards can be used, with their terms. */
    @POST("merchant/filter")
    suspend fun getMerchantFilter(@Body request: ClientProgram): Response<TermsAndConditionsResult>
}
