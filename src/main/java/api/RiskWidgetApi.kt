/*
 * Declares two suspending Retrofit POST calls for the risk widget. Each returns the raw Response,
 * so callers check the HTTP status before reading the body.
 */
package api

import app.section.PageBundle
import app.section.Payload
import app.section.ProvidersRequest
import app.section.ReleaseInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RiskWidgetApi {
    @POST("riskWidget/getRiskProviders")
    suspend fun fetchRiskProviders(@Body body: ProvidersRequest): Response<ReleaseInfo>

    @POST("riskWidget/sessionDetails")
    suspend fun fetchSessionDetails(@Body body: PageBundle): Response<Payload>
}
