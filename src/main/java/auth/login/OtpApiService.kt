/*
 * Declares the Retrofit POST calls of one-time-code sign-in: request a code, validate it, then
 * complete a new user's profile.
 */
package auth.login

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The one-time-code sign-in calls. */
interface OtpApiService {
    @POST("auth/otp/request")
    suspend fun requestOtp(@Body request: TokenRequest2): Response<OtpRequestResponse>

    @POST("auth/otp/validate")
    suspend fun validateOtp(@Body request: OtpValidationRequest): Response<OtpValidateResponse>

    /**
     * Completing a profile returns the same reply shape as validating a code.
     */
    @POST("auth/profile/complete")
    suspend fun completeProfile(@Body request: SessionUser): Response<OtpValidateResponse>
}
