/*
 * Contract for email one-time-password login: the suspend methods return nothing, and callers
 * observe request and validation outcomes as Resource values on the two flows. The grant type and
 * profile-incomplete code come from StringDecoder.
 */
package auth.login

import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow
import app.text.StringDecoder

interface OtpLoginService {
    val requestOtpResult: Flow<Resource<OtpRequestResponse>>
    val validateOtpResult: Flow<Resource<OtpValidateResponse>>

    suspend fun requestOtp(email: String, rmsSessionId: String? = null)
    suspend fun validateOtp(email: String, otpCode: String, sessionId: String)
    suspend fun completeProfile(email: String, sessionId: String, firstName: String, lastName: String)
    suspend fun reset()

    companion object {
        val GRANT_TYPE_EMAIL_OTP = StringDecoder.getString("qaNq4")
        val CODE_PROFILE_INCOMPLETE = StringDecoder.getString("qaNqP")
    }
}
